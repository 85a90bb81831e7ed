/*
 * Abstract base for a data-binding layout; a concrete subclass passes its mapped views to the
 * constructor, which keeps them in public final fields that callers read directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.fragment.DeclineDobListener;
import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

/**
 * Base type for a confirmation layout: five view references plus a DeclineDobListener set
 * through setFragment.
 */
public abstract class BaseFragmentBinding extends ViewDataBinding {

    // views
    public final CustomFontTextView textTitle;
    public final CustomButton actionButton;
    public final ImageView iconImage;
    public final CustomFontTextView textSubtitle;
    public final CustomFontTextView textDetail;
    // variables
    protected DeclineDobListener mFragment;

    protected BaseFragmentBinding(Object bindingComponent, View root, 
            int localFieldCount, CustomFontTextView textTitle, CustomButton actionButton, ImageView iconImage
            , CustomFontTextView textSubtitle, CustomFontTextView textDetail
            ) {
        // The parameter order differs from BaseDetailBinding's, since actionButton and iconImage
        // come before the subtitle and detail views, so subclass constructors must pass views in
        // this order.
        super(bindingComponent, root, localFieldCount);
        this.textTitle = textTitle;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.textSubtitle = textSubtitle;
        this.textDetail = textDetail;
    }

    public abstract void setFragment(DeclineDobListener Fragment);

}
