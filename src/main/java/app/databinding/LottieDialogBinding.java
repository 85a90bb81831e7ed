/*
 * Holds the views of a dialog with a Lottie animation, an icon, a title, a message and two
 * buttons. It declares two bound variables: a NoInternetCallbacks in mActivity and a
 * NoInternetViewModel in mViewModel. A subclass fills the view fields through the constructor and
 * implements setActivity and setViewModel to supply those variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valsaro.syncuptag.activity.NoInternetCallbacks;
import com.valsaro.syncuptag.viewmodel.NoInternetViewModel;
import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public abstract class LottieDialogBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final CustomButton secondaryButton;
    public final CustomButton primaryButton;
    public final CustomFontTextView titleText;
    public final CustomFontTextView messageText;
    public final LottieAnimationView animationView;

    protected NoInternetCallbacks mActivity;

    protected NoInternetViewModel mViewModel;

    /**
     * Parameters are ordered differently from the fields: the animation comes second, and the
     * secondary button comes before the primary one.
     */
    protected LottieDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconView, LottieAnimationView animationView, CustomFontTextView titleText,
            CustomFontTextView messageText, CustomButton secondaryButton, CustomButton primaryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.secondaryButton = secondaryButton;
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.messageText = messageText;
        this.animationView = animationView;
    }

    public abstract void setActivity(NoInternetCallbacks activity);

    public abstract void setViewModel(NoInternetViewModel viewModel);
}
