/*
 * Holds typed references to a panel with title, body, caption and footer texts, two CustomButton
 * actions, an icon, a close image, a FrameLayout container and a LottieAnimationView. It also
 * keeps protected slots for a TermsActionListener and a TagActivationViewModel. Subclasses supply
 * the views through the constructor and implement the two setters; nothing here reads data or
 * handles clicks.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valsaro.syncuptag.fragment.TermsActionListener;
import com.valsaro.syncuptag.viewmodel.TagActivationViewModel;
import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public abstract class ButtonPanelBinding extends ViewDataBinding {

    public final CustomFontTextView titleText;
    public final CustomButton primaryButton;
    public final CustomButton secondaryButton;
    public final ImageView iconImage;
    public final CustomFontTextView bodyText;
    public final CustomFontTextView captionText;
    public final CustomFontTextView footerText;
    public final FrameLayout animationContainer;
    public final LottieAnimationView animationView;
    public final ImageView closeImage;
    /**
     * Both start null, and nothing in this class assigns them.
     */
    protected TermsActionListener fragment;
    protected TagActivationViewModel viewModel;

    /**
     * Forwards the first three arguments to ViewDataBinding, then stores the ten views in
     * parameter order.
     */
    protected ButtonPanelBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomFontTextView titleText, CustomButton primaryButton, CustomButton secondaryButton, ImageView iconImage, CustomFontTextView bodyText, CustomFontTextView captionText, CustomFontTextView footerText, FrameLayout animationContainer, LottieAnimationView animationView, ImageView closeImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.iconImage = iconImage;
        this.bodyText = bodyText;
        this.captionText = captionText;
        this.footerText = footerText;
        this.animationContainer = animationContainer;
        this.animationView = animationView;
        this.closeImage = closeImage;
    }

    public abstract void setFragment(@Nullable TermsActionListener fragment);
    public abstract void setViewModel(@Nullable TagActivationViewModel viewModel);
}
