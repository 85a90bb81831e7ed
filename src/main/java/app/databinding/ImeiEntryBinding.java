/*
 * References the views of an entry screen built around a custom IMEI input, four labels, a submit
 * button and a progress animation. It also keeps three bindable inputs of different types: a
 * tracker action listener, a code-entry view model and a redeem-invite view model. Each one is
 * supplied through its own abstract setter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImeiEntryBinding extends ViewDataBinding {

    /**
     * Custom edit text for the IMEI; this class neither reads nor checks its content.
     */
    public final com.valsaro.syncuptag.widgets.IMEIEditText imeiInput;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView firstLabel;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView secondLabel;
    public final com.valsaro.syncuptag.widgets.CustomButton submitButton;
    public final com.airbnb.lottie.LottieAnimationView progressAnimation;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView thirdLabel;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView fourthLabel;

    protected ImeiEntryBinding(Object bindingComponent, View root, int localFieldCount
        , com.valsaro.syncuptag.widgets.IMEIEditText imeiInput
        , com.valsaro.syncuptag.widgets.CustomFontTextView firstLabel
        , com.valsaro.syncuptag.widgets.CustomFontTextView secondLabel
        , com.valsaro.syncuptag.widgets.CustomButton submitButton
        , com.airbnb.lottie.LottieAnimationView progressAnimation
        , com.valsaro.syncuptag.widgets.CustomFontTextView thirdLabel
        , com.valsaro.syncuptag.widgets.CustomFontTextView fourthLabel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imeiInput = imeiInput;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.submitButton = submitButton;
        this.progressAnimation = progressAnimation;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
    }
    /**
     * Three inputs with distinct types. The protected fields below hold them and start as null
     * until assigned.
     */
    public abstract void setImeiFragment(com.valsaro.syncuptag.fragment.TrackerActionListener imeiFragment);
    public abstract void setImeiViewModel(com.valsaro.syncuptag.viewmodel.CodeEntryViewModel imeiViewModel);
    public abstract void setImeiEntryViewModel(com.valsaro.syncuptag.viewmodel.RedeemInviteViewModel imeiEntryViewModel);
    protected com.valsaro.syncuptag.fragment.TrackerActionListener imeiFragment;
    protected com.valsaro.syncuptag.viewmodel.CodeEntryViewModel imeiViewModel;
    protected com.valsaro.syncuptag.viewmodel.RedeemInviteViewModel imeiEntryViewModel;
}
