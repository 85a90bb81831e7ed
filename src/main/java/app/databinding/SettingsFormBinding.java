/*
 * Abstract binding for a temperature settings form that keeps thirty-five views, whose names pair
 * minimum and maximum inputs, seek bars, switches and texts, plus Celsius and Fahrenheit unit
 * controls. A concrete subclass receives a temperature settings view model and onboarding
 * callbacks through two setters and must do all binding itself. This class only stores the
 * references its constructor is given.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.customviews.ToggleCustomView;
import com.valsaro.syncuptag.fragment.OnboardingCallbacks;
import com.valsaro.syncuptag.viewmodel.TemperatureSettingsViewModel;
import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomFontTextView;
import com.valsaro.syncuptag.widgets.CustomSwitchMaterial;

public abstract class SettingsFormBinding extends ViewDataBinding {
  // views
  public final EditText minInput;
  public final EditText maxInput;
  /**
   * A custom view from the app's own package rather than a platform widget, so its cast must use
   * that type.
   */
  public final ToggleCustomView unitToggle;
  public final SeekBar minSeekBar;
  public final SeekBar maxSeekBar;
  public final View divider;
  /**
   * The minimum side is a LinearLayout but the maximum side is a RelativeLayout, so the two need
   * different casts when the views are gathered.
   */
  public final LinearLayout minLayout;
  public final RelativeLayout maxLayout;
  public final LinearLayout celsiusLayout;
  public final LinearLayout fahrenheitLayout;
  public final LinearLayout unitLayout;
  public final ConstraintLayout rootLayout;
  /**
   * Also a RelativeLayout, while the unit, Celsius and Fahrenheit containers are LinearLayouts.
   */
  public final RelativeLayout toggleLayout;
  public final LinearLayout minGroup;
  public final LinearLayout maxGroup;
  public final LinearLayout minHintGroup;
  public final LinearLayout maxHintGroup;
  public final CustomFontTextView titleText;
  public final CustomButton saveButton;
  /**
   * Three switches of the same custom type; only their position in the constructor tells them
   * apart.
   */
  public final CustomSwitchMaterial minSwitch;
  public final CustomSwitchMaterial maxSwitch;
  public final CustomSwitchMaterial unitSwitch;
  public final CustomFontTextView minLabel;
  public final CustomFontTextView maxLabel;
  public final CustomFontTextView minHint;
  public final CustomFontTextView maxHint;
  public final CustomFontTextView celsiusLabel;
  public final CustomFontTextView fahrenheitLabel;
  public final CustomFontTextView minValueText;
  public final CustomFontTextView maxValueText;
  public final CustomFontTextView minErrorText;
  public final CustomFontTextView maxErrorText;
  public final CustomFontTextView minUnitText;
  public final CustomFontTextView maxUnitText;
  public final CustomFontTextView footerText;

  /**
   * All thirty-five views are passed by position, and many share a type, such as fourteen text
   * views and eight linear layouts. A swap therefore compiles yet binds the wrong view, so keep
   * this order, which matches the field order.
   */
  protected SettingsFormBinding(Object bindingComponent, View root, int localFieldCount
      , EditText minInput
      , EditText maxInput
      , ToggleCustomView unitToggle
      , SeekBar minSeekBar
      , SeekBar maxSeekBar
      , View divider
      , LinearLayout minLayout
      , RelativeLayout maxLayout
      , LinearLayout celsiusLayout
      , LinearLayout fahrenheitLayout
      , LinearLayout unitLayout
      , ConstraintLayout rootLayout
      , RelativeLayout toggleLayout
      , LinearLayout minGroup
      , LinearLayout maxGroup
      , LinearLayout minHintGroup
      , LinearLayout maxHintGroup
      , CustomFontTextView titleText
      , CustomButton saveButton
      , CustomSwitchMaterial minSwitch
      , CustomSwitchMaterial maxSwitch
      , CustomSwitchMaterial unitSwitch
      , CustomFontTextView minLabel
      , CustomFontTextView maxLabel
      , CustomFontTextView minHint
      , CustomFontTextView maxHint
      , CustomFontTextView celsiusLabel
      , CustomFontTextView fahrenheitLabel
      , CustomFontTextView minValueText
      , CustomFontTextView maxValueText
      , CustomFontTextView minErrorText
      , CustomFontTextView maxErrorText
      , CustomFontTextView minUnitText
      , CustomFontTextView maxUnitText
      , CustomFontTextView footerText
  ) {
    // Must run before the assignments, and each final field is set exactly once, here.
    super(bindingComponent, root, localFieldCount);
    this.minInput = minInput;
    this.maxInput = maxInput;
    this.unitToggle = unitToggle;
    this.minSeekBar = minSeekBar;
    this.maxSeekBar = maxSeekBar;
    this.divider = divider;
    this.minLayout = minLayout;
    this.maxLayout = maxLayout;
    this.celsiusLayout = celsiusLayout;
    this.fahrenheitLayout = fahrenheitLayout;
    this.unitLayout = unitLayout;
    this.rootLayout = rootLayout;
    this.toggleLayout = toggleLayout;
    this.minGroup = minGroup;
    this.maxGroup = maxGroup;
    this.minHintGroup = minHintGroup;
    this.maxHintGroup = maxHintGroup;
    this.titleText = titleText;
    this.saveButton = saveButton;
    this.minSwitch = minSwitch;
    this.maxSwitch = maxSwitch;
    this.unitSwitch = unitSwitch;
    this.minLabel = minLabel;
    this.maxLabel = maxLabel;
    this.minHint = minHint;
    this.maxHint = maxHint;
    this.celsiusLabel = celsiusLabel;
    this.fahrenheitLabel = fahrenheitLabel;
    this.minValueText = minValueText;
    this.maxValueText = maxValueText;
    this.minErrorText = minErrorText;
    this.maxErrorText = maxErrorText;
    this.minUnitText = minUnitText;
    this.maxUnitText = maxUnitText;
    this.footerText = footerText;
  }
  /**
   * Both fields start as null, and the setters are marked to accept null too.
   */
  protected TemperatureSettingsViewModel viewModel;
  protected OnboardingCallbacks fragment;
  public abstract void setViewModel(@Nullable TemperatureSettingsViewModel viewModel);
  /**
   * Takes onboarding callbacks under the name fragment, so any implementation of that interface
   * fits.
   */
  public abstract void setFragment(@Nullable OnboardingCallbacks fragment);
}
