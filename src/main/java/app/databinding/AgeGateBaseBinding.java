/*
 * Base type for the age-gate screen binding. It holds typed references to six views of one layout:
 * header and body text, an image, a Lottie animation and two buttons. It also holds a listener
 * variable and a view-model variable. A subclass supplies the views through the constructor and
 * implements the two setters; AgeGateBinding's setters store the variable, mark dirty bits and
 * request a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valsaro.syncuptag.fragment.TagActivationListener;
import com.valsaro.syncuptag.viewmodel.InviteRedemptionViewModel;
import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public abstract class AgeGateBaseBinding extends ViewDataBinding {

    /**
     * These variables are read by the subclass. They start null and are changed only through the
     * abstract setters below.
     */
    protected TagActivationListener fragment;
    protected InviteRedemptionViewModel viewModel;
    @NonNull
    public final CustomFontTextView ageGateHeaderTextview;
    @NonNull
    public final ImageView ageGateImageview;
    @NonNull
    public final CustomButton primaryButton;
    @NonNull
    public final CustomButton secondaryButton;
    @NonNull
    public final CustomFontTextView ageGateTextview;
    @NonNull
    public final LottieAnimationView animationView;

    /**
     * _localFieldCount is passed on to ViewDataBinding. The view arguments are stored as given in
     * final fields, so they are never replaced.
     */
    protected AgeGateBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomFontTextView ageGateHeaderTextview, ImageView ageGateImageview, CustomButton primaryButton, CustomButton secondaryButton, CustomFontTextView ageGateTextview, LottieAnimationView animationView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ageGateHeaderTextview = ageGateHeaderTextview;
        this.ageGateImageview = ageGateImageview;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.ageGateTextview = ageGateTextview;
        this.animationView = animationView;
    }

    public abstract void setFragment(@Nullable TagActivationListener fragment);

    public abstract void setViewModel(@Nullable InviteRedemptionViewModel viewModel);

}
