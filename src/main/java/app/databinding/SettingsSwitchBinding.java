/*
 * Gives the fragment_settings_bio_login layout a typed handle. A concrete subclass passes the
 * switch, three separators, two text views and the nested infoCard binding into final fields
 * through the protected constructor. It also implements setters for three bindable variables.
 * Static inflate and bind overloads create or attach the binding through ViewDataBinding, using
 * DataBindingUtil.getDefaultComponent() when no component is given, and the getters return the
 * protected fields as last assigned.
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
 * Binding of fragment_settings_bio_login: the views its Impl (BiometricSettingsBinding) hands over and the variables it binds.
 */
public abstract class SettingsSwitchBinding extends ViewDataBinding {
    @NonNull
    public final com.valsaro.syncuptag.widgets.CustomSwitchMaterial toggleSwitch;

    /**
     * infoCard is itself a binding for an included layout, not a View, so its views are reached
     * through its own fields.
     */
    @NonNull
    public final app.databinding.DetailSectionBinding infoCard;

    @NonNull
    public final android.view.View separatorBio;

    @NonNull
    public final android.view.View separatorEnd;

    @NonNull
    public final android.view.View separatorExplanation;

    @NonNull
    public final com.valsaro.syncuptag.widgets.CustomFontTextView tvBioLogin;

    @NonNull
    public final com.valsaro.syncuptag.widgets.CustomFontTextView tvExplanation;

    /**
     * fragmentFunction and fragment are separate fields of different types, so setting one leaves
     * the other unchanged.
     */
    @Bindable
    protected com.valsaro.syncuptag.fragment.SettingsMenuHandler fragmentFunction;

    @Bindable
    protected com.valsaro.syncuptag.fragment.ErrorCallbacks fragment;

    @Bindable
    protected com.valsaro.syncuptag.viewmodel.NotificationToggleViewModel viewModel;

    /**
     * The three separator parameters are all plain Views and the two text views share a type, so
     * arguments passed out of order still compile but leave those fields pointing at the wrong
     * views.
     */
    protected SettingsSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.valsaro.syncuptag.widgets.CustomSwitchMaterial toggleSwitch
            , app.databinding.DetailSectionBinding infoCard
            , android.view.View separatorBio
            , android.view.View separatorEnd
            , android.view.View separatorExplanation
            , com.valsaro.syncuptag.widgets.CustomFontTextView tvBioLogin
            , com.valsaro.syncuptag.widgets.CustomFontTextView tvExplanation
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toggleSwitch = toggleSwitch;
        this.infoCard = infoCard;
        this.separatorBio = separatorBio;
        this.separatorEnd = separatorEnd;
        this.separatorExplanation = separatorExplanation;
        this.tvBioLogin = tvBioLogin;
        this.tvExplanation = tvExplanation;
    }

    /**
     * Left to the concrete binding to implement; the annotation allows null.
     */
    public abstract void setFragmentFunction(@Nullable com.valsaro.syncuptag.fragment.SettingsMenuHandler fragmentFunction);

    @Nullable
    public com.valsaro.syncuptag.fragment.SettingsMenuHandler getFragmentFunction() {
        return fragmentFunction;
    }

    public abstract void setFragment(@Nullable com.valsaro.syncuptag.fragment.ErrorCallbacks fragment);

    @Nullable
    public com.valsaro.syncuptag.fragment.ErrorCallbacks getFragment() {
        return fragment;
    }

    public abstract void setViewModel(@Nullable com.valsaro.syncuptag.viewmodel.NotificationToggleViewModel viewModel);

    @Nullable
    public com.valsaro.syncuptag.viewmodel.NotificationToggleViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Delegates with the default component. When attachToRoot is false, root only supplies layout
     * parameters and the caller must add the view.
     */
    @NonNull
    public static SettingsSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SettingsSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SettingsSwitchBinding>inflateInternal(inflater, R.layout.fragment_settings_bio_login, root, attachToRoot, component);
    }

    @NonNull
    public static SettingsSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SettingsSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and attachToRoot false, so the inflated view is returned without a
        // parent.
        return ViewDataBinding.<SettingsSwitchBinding>inflateInternal(inflater, R.layout.fragment_settings_bio_login, null, false, component);
    }

    /**
     * Binds an existing view of this layout with the default component; the overload below casts
     * the result to this type.
     */
    public static SettingsSwitchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingsSwitchBinding bind(@NonNull View view, @Nullable Object component) {
        return (SettingsSwitchBinding) bind(component, view, R.layout.fragment_settings_bio_login);
    }
}
