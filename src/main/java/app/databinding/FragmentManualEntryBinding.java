/*
 * Abstract data-binding base for the fragment_manual_entry layout. It keeps final references to
 * fifteen views that a subclass constructor passes in, plus three @Bindable variables whose
 * getters are concrete but whose setters are left to the subclass. The static inflate and bind
 * overloads without a component fill in DataBindingUtil's default component and then call the
 * overloads that take one. Those call ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_manual_entry. A subclass setter must assign the protected field, because each
 * getter returns that field as it is.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;

/**
 * Binding of fragment_manual_entry: the views its Impl (ManualImeiEntryBinding) hands over and the variables it binds.
 */
public abstract class FragmentManualEntryBinding extends ViewDataBinding {
    /**
     * Each view field is final and assigned once in the constructor, so the references cannot
     * change for the life of the binding.
     */
    @NonNull
    public final com.valsaro.syncuptag.widgets.IMEIEditText pinEditText;

    @NonNull
    public final com.valsaro.syncuptag.widgets.IMEIEditText deviceIdEditText;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView firstLoadingAnimation;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView secondLoadingAnimation;

    @NonNull
    public final com.valsaro.syncuptag.widgets.CustomButton cancelButton;

    @NonNull
    public final com.valsaro.syncuptag.widgets.CustomButton pinConfirmButton;

    @NonNull
    public final com.valsaro.syncuptag.widgets.CustomImage manualEntryScreenImageIccid;

    @NonNull
    public final com.valsaro.syncuptag.widgets.CustomImage manualEntryScreenImageImei;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout manualEntryScreenLayoutInput;

    @NonNull
    public final com.valsaro.syncuptag.widgets.CustomFontTextView manualEntryScreenTextDescription;

    @NonNull
    public final com.valsaro.syncuptag.widgets.CustomFontTextView manualEntryScreenTextLabel;

    @NonNull
    public final com.valsaro.syncuptag.widgets.CustomFontTextView manualEntryScreenTextLetterF;

    @NonNull
    public final com.valsaro.syncuptag.widgets.CustomButton deviceIdConfirmButton;

    @NonNull
    public final com.valsaro.syncuptag.widgets.CustomFontTextView textViewEnterImeiNumber;

    @NonNull
    public final com.valsaro.syncuptag.widgets.CustomFontTextView textViewEnterImeiNumberDescription;

    /**
     * Protected so a subclass setter can write it directly. It stays null until setViewModel runs,
     * and getViewModel returns that null.
     */
    @Bindable
    protected com.valsaro.syncuptag.viewmodel.DeviceEntryViewModel mViewModel;

    @Bindable
    protected com.valsaro.syncuptag.fragment.TrackerSharingCallbacks mFragment;

    @Bindable
    protected com.valsaro.syncuptag.viewmodel.TagOnboardingViewModel mEventViewModel;

    /**
     * The view parameters are assigned to the fields in order. A subclass must pass them in this
     * exact order: pinEditText and deviceIdEditText share a type, as do several buttons and text
     * views, so a swapped pair still compiles but binds the wrong view.
     */
    protected FragmentManualEntryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.valsaro.syncuptag.widgets.IMEIEditText pinEditText
            , com.valsaro.syncuptag.widgets.IMEIEditText deviceIdEditText
            , com.airbnb.lottie.LottieAnimationView firstLoadingAnimation
            , com.airbnb.lottie.LottieAnimationView secondLoadingAnimation
            , com.valsaro.syncuptag.widgets.CustomButton cancelButton
            , com.valsaro.syncuptag.widgets.CustomButton pinConfirmButton
            , com.valsaro.syncuptag.widgets.CustomImage manualEntryScreenImageIccid
            , com.valsaro.syncuptag.widgets.CustomImage manualEntryScreenImageImei
            , androidx.constraintlayout.widget.ConstraintLayout manualEntryScreenLayoutInput
            , com.valsaro.syncuptag.widgets.CustomFontTextView manualEntryScreenTextDescription
            , com.valsaro.syncuptag.widgets.CustomFontTextView manualEntryScreenTextLabel
            , com.valsaro.syncuptag.widgets.CustomFontTextView manualEntryScreenTextLetterF
            , com.valsaro.syncuptag.widgets.CustomButton deviceIdConfirmButton
            , com.valsaro.syncuptag.widgets.CustomFontTextView textViewEnterImeiNumber
            , com.valsaro.syncuptag.widgets.CustomFontTextView textViewEnterImeiNumberDescription
    ) {
        // _localFieldCount goes to ViewDataBinding as the number of observable registration slots
        // the subclass may use.
        super(_bindingComponent, _root, _localFieldCount);
        this.pinEditText = pinEditText;
        this.deviceIdEditText = deviceIdEditText;
        this.firstLoadingAnimation = firstLoadingAnimation;
        this.secondLoadingAnimation = secondLoadingAnimation;
        this.cancelButton = cancelButton;
        this.pinConfirmButton = pinConfirmButton;
        this.manualEntryScreenImageIccid = manualEntryScreenImageIccid;
        this.manualEntryScreenImageImei = manualEntryScreenImageImei;
        this.manualEntryScreenLayoutInput = manualEntryScreenLayoutInput;
        this.manualEntryScreenTextDescription = manualEntryScreenTextDescription;
        this.manualEntryScreenTextLabel = manualEntryScreenTextLabel;
        this.manualEntryScreenTextLetterF = manualEntryScreenTextLetterF;
        this.deviceIdConfirmButton = deviceIdConfirmButton;
        this.textViewEnterImeiNumber = textViewEnterImeiNumber;
        this.textViewEnterImeiNumberDescription = textViewEnterImeiNumberDescription;
    }

    /**
     * Abstract, so the subclass decides which dirty mark and rebind follow a new view model.
     * getViewModel only sees the value once the subclass stores it in mViewModel.
     */
    public abstract void setViewModel(@Nullable com.valsaro.syncuptag.viewmodel.DeviceEntryViewModel viewModel);

    @Nullable
    public com.valsaro.syncuptag.viewmodel.DeviceEntryViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Same contract as setViewModel: the subclass must store the value in mFragment, since
     * getFragment reads only that field.
     */
    public abstract void setFragment(@Nullable com.valsaro.syncuptag.fragment.TrackerSharingCallbacks fragment);

    @Nullable
    public com.valsaro.syncuptag.fragment.TrackerSharingCallbacks getFragment() {
        return mFragment;
    }

    /**
     * Same contract: the value must end up in mEventViewModel for getEventViewModel to return it.
     */
    public abstract void setEventViewModel(@Nullable com.valsaro.syncuptag.viewmodel.TagOnboardingViewModel eventViewModel);

    @Nullable
    public com.valsaro.syncuptag.viewmodel.TagOnboardingViewModel getEventViewModel() {
        return mEventViewModel;
    }

    @NonNull
    public static FragmentManualEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil and hands the parent and the attach flag
        // through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentManualEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true and a non-null root, the inflated layout is added to root.
        return ViewDataBinding.<FragmentManualEntryBinding>inflateInternal(inflater, R.layout.fragment_manual_entry, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentManualEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentManualEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and attachToRoot false, so the view comes back unattached.
        return ViewDataBinding.<FragmentManualEntryBinding>inflateInternal(inflater, R.layout.fragment_manual_entry, null, false, component);
    }

    public static FragmentManualEntryBinding bind(@NonNull View view) {
        // Binds a view that already exists, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentManualEntryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the binding created for this view belongs to the
        // fragment_manual_entry layout.
        return (FragmentManualEntryBinding) bind(component, view, R.layout.fragment_manual_entry);
    }
}
