/*
 * Holds typed, final references to the views of one panel layout (five custom-font text views, a
 * RelativeLayout and a LottieAnimationView) plus a protected slot for a DeviceSharingViewModel. A
 * concrete subclass finds the views in the inflated layout and passes them to the constructor.
 * Callers then supply the model through setViewModel, whose behaviour the subclass defines.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valsaro.syncuptag.viewmodel.DeviceSharingViewModel;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public abstract class AnimatedPanelBinding extends ViewDataBinding {

    public final CustomFontTextView titleText;
    public final CustomFontTextView descriptionText;
    public final CustomFontTextView actionText;
    public final RelativeLayout contentLayout;
    public final CustomFontTextView labelText;
    public final CustomFontTextView valueText;
    public final LottieAnimationView animationView;
    protected DeviceSharingViewModel viewModel;

    /**
     * Forwards the binding component, root and observed-field count to ViewDataBinding, then
     * stores each view. The argument order must match the parameter order, because views of the
     * same type would compile if swapped and end up in the wrong fields.
     */
    protected AnimatedPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CustomFontTextView titleText, CustomFontTextView descriptionText, CustomFontTextView actionText
            , RelativeLayout contentLayout, CustomFontTextView labelText, CustomFontTextView valueText
            , LottieAnimationView animationView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.actionText = actionText;
        this.contentLayout = contentLayout;
        this.labelText = labelText;
        this.valueText = valueText;
        this.animationView = animationView;
    }

    public abstract void setViewModel(@Nullable DeviceSharingViewModel viewModel);
}
