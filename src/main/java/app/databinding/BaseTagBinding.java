/*
 * Abstract data-binding base whose constructor takes the mapped views in a fixed order and keeps
 * them as public final fields; a concrete subclass implements setViewModel and setFragment for the
 * two protected variables.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.fragment.InviteCodeResendListener;
import com.valsaro.syncuptag.viewmodel.InvitationViewModel;
import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

/**
 * Base type for an invitation layout: eight view references plus an InvitationViewModel and a
 * InviteCodeResendListener.
 */
public abstract class BaseTagBinding extends ViewDataBinding {

    // views
    public final CustomFontTextView textTitle;
    public final CustomFontTextView textSubtitle;
    public final CustomFontTextView textDetail;
    public final CustomFontTextView textStatus;
    /**
     * Typed AppCompatImageView here, while the other base bindings type iconImage as ImageView.
     */
    public final AppCompatImageView iconImage;
    public final CustomButton actionButton;
    public final CustomFontTextView textFooter;
    public final View divider;
    // variables
    protected InvitationViewModel mViewModel;
    protected InviteCodeResendListener mFragment;

    protected BaseTagBinding(Object bindingComponent, View root, 
            int localFieldCount, CustomFontTextView textTitle, CustomFontTextView textSubtitle, CustomFontTextView textDetail
            , CustomFontTextView textStatus, AppCompatImageView iconImage, CustomButton actionButton
            , CustomFontTextView textFooter, View divider) {
        // Five of the eight view parameters share the CustomFontTextView type, so a subclass that
        // passes them in the wrong order still compiles but binds the wrong views.
        super(bindingComponent, root, localFieldCount);
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.textDetail = textDetail;
        this.textStatus = textStatus;
        this.iconImage = iconImage;
        this.actionButton = actionButton;
        this.textFooter = textFooter;
        this.divider = divider;
    }

    public abstract void setViewModel(InvitationViewModel ViewModel);

    public abstract void setFragment(InviteCodeResendListener Fragment);

}
