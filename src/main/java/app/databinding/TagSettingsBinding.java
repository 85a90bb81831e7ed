/*
 * Holds the views of a device settings screen and declares two bound variables: a
 * DeviceSettingViewModel in mViewModel and a NavigationListener in mFragment. The screen has many
 * text rows divided by spacer and divider views, plus a toggle switch, a Lottie animation and a
 * button. A subclass passes all thirty-four views to the constructor after the ViewDataBinding
 * base is built, and implements both setters for its binding pass. The constructor parameters
 * follow a different order from the fields, and many share a type.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valsaro.syncuptag.fragment.NavigationListener;
import com.valsaro.syncuptag.viewmodel.DeviceSettingViewModel;
import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomFontTextView;
import com.valsaro.syncuptag.widgets.CustomSwitchMaterial;

public abstract class TagSettingsBinding extends ViewDataBinding {
    /**
     * Typed as a CustomFontTextView, so only TextView and View methods are available on it without
     * a cast.
     */
    public final CustomFontTextView actionButton;
    public final CustomFontTextView detailText;
    public final View headerDivider;
    public final View bottomDivider;
    public final View footerDivider;
    public final CustomFontTextView titleText;
    /**
     * The switch sits near the top of the fields but is the second-to-last constructor parameter,
     * between twelfthText and thirteenthText.
     */
    public final CustomSwitchMaterial toggleSwitch;
    public final CustomFontTextView labelText;
    public final Guideline startGuideline;
    public final Guideline endGuideline;
    public final View topDivider;
    public final CustomFontTextView firstText;
    public final CustomFontTextView secondText;
    public final CustomFontTextView thirdText;
    public final CustomFontTextView fourthText;
    /**
     * A LottieAnimationView shows nothing moving until it is told to play, either by playAnimation
     * or by autoplay set in the layout.
     */
    public final LottieAnimationView animationView;
    public final CustomFontTextView fifthText;
    public final CustomFontTextView sixthText;
    public final ConstraintLayout rootLayout;
    public final View spacerOne;
    public final View spacerTwo;
    public final View spacerThree;
    public final View spacerFour;
    public final View spacerFive;
    public final View spacerSix;
    public final View spacerSeven;
    public final CustomFontTextView seventhText;
    public final CustomFontTextView eighthText;
    public final CustomFontTextView ninthText;
    public final CustomFontTextView tenthText;
    public final CustomFontTextView eleventhText;
    public final CustomButton customButton;
    public final CustomFontTextView twelfthText;
    public final CustomFontTextView thirteenthText;

    /**
     * Protected so the subclass implementing the setters can hold both values; each is null until
     * its setter assigns it.
     */
    protected DeviceSettingViewModel mViewModel;
    protected NavigationListener mFragment;

    /**
     * Parameter order differs from field order. For example, labelText follows titleText directly,
     * customButton comes before twelfthText, and toggleSwitch is second to last. Seventeen
     * arguments are CustomFontTextView and eleven are plain View, so the compiler will not catch a
     * swap between two of the same type. Check each position against this signature when changing
     * callers.
     */
    protected TagSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 CustomFontTextView actionButton, CustomFontTextView detailText, View headerDivider,
                                 View bottomDivider, View footerDivider, CustomFontTextView titleText,
                                 CustomFontTextView labelText, Guideline startGuideline, Guideline endGuideline, View topDivider,
                                 CustomFontTextView firstText, CustomFontTextView secondText, CustomFontTextView thirdText,
                                 CustomFontTextView fourthText, LottieAnimationView animationView, CustomFontTextView fifthText,
                                 CustomFontTextView sixthText, ConstraintLayout rootLayout, View spacerOne, View spacerTwo,
                                 View spacerThree, View spacerFour, View spacerFive, View spacerSix,
                                 View spacerSeven, CustomFontTextView seventhText, CustomFontTextView eighthText,
                                 CustomFontTextView ninthText, CustomFontTextView tenthText, CustomFontTextView eleventhText,
                                 CustomButton customButton, CustomFontTextView twelfthText, CustomSwitchMaterial toggleSwitch,
                                 CustomFontTextView thirteenthText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.detailText = detailText;
        this.headerDivider = headerDivider;
        this.bottomDivider = bottomDivider;
        this.footerDivider = footerDivider;
        this.titleText = titleText;
        this.toggleSwitch = toggleSwitch;
        this.labelText = labelText;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.topDivider = topDivider;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.animationView = animationView;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.rootLayout = rootLayout;
        this.spacerOne = spacerOne;
        this.spacerTwo = spacerTwo;
        this.spacerThree = spacerThree;
        this.spacerFour = spacerFour;
        this.spacerFive = spacerFive;
        this.spacerSix = spacerSix;
        this.spacerSeven = spacerSeven;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.ninthText = ninthText;
        this.tenthText = tenthText;
        this.eleventhText = eleventhText;
        this.customButton = customButton;
        this.twelfthText = twelfthText;
        this.thirteenthText = thirteenthText;
    }

    /**
     * The two setters are independent, and nothing in this class requires calling one before the
     * other.
     */
    public abstract void setViewModel(DeviceSettingViewModel viewModel);

    public abstract void setFragment(NavigationListener fragment);
}
