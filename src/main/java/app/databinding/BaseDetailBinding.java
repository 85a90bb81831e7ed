/*
 * Abstract binding base that exposes five views of a detail layout as public final fields and
 * declares setters for an ActivationSuccessViewModel and a CompletionCallback, which concrete
 * subclasses implement.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.fragment.CompletionCallback;
import com.valsaro.syncuptag.viewmodel.ActivationSuccessViewModel;
import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public abstract class BaseDetailBinding extends ViewDataBinding {

    // views
    public final CustomFontTextView textTitle;
    public final CustomFontTextView textSubtitle;
    public final CustomFontTextView textDetail;
    public final CustomButton actionButton;
    public final ImageView iconImage;
    // variables
    protected ActivationSuccessViewModel mViewModel;
    protected CompletionCallback mFragment;

    protected BaseDetailBinding(Object bindingComponent, View root, 
            int localFieldCount, CustomFontTextView textTitle, CustomFontTextView textSubtitle, CustomFontTextView textDetail
            , CustomButton actionButton, ImageView iconImage
            ) {
        // localFieldCount goes straight to ViewDataBinding, which sizes its observer slots from
        // it; the view references are stored after this call returns.
        super(bindingComponent, root, localFieldCount);
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.textDetail = textDetail;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
    }

    public abstract void setViewModel(ActivationSuccessViewModel ViewModel);

    public abstract void setFragment(CompletionCallback Fragment);

}
