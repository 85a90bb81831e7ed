/*
 * Base type for a settings binding that exposes a Lottie animation, a switch, an included
 * DetailSectionBinding, six divider views and five text views. It carries three variables, a
 * LightSensorViewModel and two listeners of different types. Each is set through its own abstract
 * setter, so the two listener roles can be filled by different objects.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valsaro.syncuptag.fragment.SettingsConfirmationListener;
import com.valsaro.syncuptag.fragment.ListCallbacks;
import com.valsaro.syncuptag.viewmodel.LightSensorViewModel;
import com.valsaro.syncuptag.widgets.CustomFontTextView;
import com.valsaro.syncuptag.widgets.CustomSwitchMaterial;

public abstract class SettingsBaseBinding extends ViewDataBinding {

    protected LightSensorViewModel viewModel;

    protected ListCallbacks fragment;

    /**
     * A second listener, independent of fragment; either one may be null while the other is set.
     */
    protected SettingsConfirmationListener secondFragment;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final CustomSwitchMaterial toggleSwitch;

    /**
     * A nested binding for an included layout, not a view. The included views are reached through
     * its fields.
     */
    @NonNull
    public final DetailSectionBinding includedStatus;

    /**
     * The dividers are plain View fields, so any view kind fits.
     */
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final View divider3;
    @NonNull
    public final View divider4;
    @NonNull
    public final View divider5;
    @NonNull
    public final View divider6;

    @NonNull
    public final CustomFontTextView textOne;
    @NonNull
    public final CustomFontTextView textTwo;
    @NonNull
    public final CustomFontTextView textThree;
    @NonNull
    public final CustomFontTextView textFour;
    @NonNull
    public final CustomFontTextView textFive;

    /**
     * Arguments run animation, switch, included binding, six dividers, then five texts. The
     * dividers share one type and the texts another, so their order must match the slots the
     * subclass passes.
     */
    protected SettingsBaseBinding(Object o, View view, int i,
                                  LottieAnimationView animationView,
                                  CustomSwitchMaterial toggleSwitch,
                                  DetailSectionBinding includedStatus,
                                  View divider1,
                                  View divider2,
                                  View divider3,
                                  View divider4,
                                  View divider5,
                                  View divider6,
                                  CustomFontTextView textOne,
                                  CustomFontTextView textTwo,
                                  CustomFontTextView textThree,
                                  CustomFontTextView textFour,
                                  CustomFontTextView textFive) {
        super(o, view, i);
        this.animationView = animationView;
        this.toggleSwitch = toggleSwitch;
        this.includedStatus = includedStatus;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.divider6 = divider6;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
    }

    public abstract void setFragment(@Nullable ListCallbacks fragment);

    public abstract void setSecondFragment(@Nullable SettingsConfirmationListener secondFragment);

    public abstract void setViewModel(@Nullable LightSensorViewModel viewModel);


}
