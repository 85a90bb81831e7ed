/*
 * Holds the views of a settings layout: positive and negative buttons, several text views, images,
 * two progress bars, a Lottie animation and two nested bindings. Three variables, an action
 * listener, a confirmation listener and a view model, live in protected fields and are set through
 * abstract setters that a concrete subclass implements. Every view is assigned once in the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valsaro.syncuptag.fragment.SettingsConfirmationListener;
import com.valsaro.syncuptag.fragment.ScreenActionListener;
import com.valsaro.syncuptag.viewmodel.LightSensorSettingsViewModel;
import com.valsaro.syncuptag.widgets.CustomFontTextView;
import com.valsaro.syncuptag.widgets.CustomImage;

public abstract class LightSensorSettingsBinding extends ViewDataBinding {
  public final Button btnPositive;

  public final Button btnNegative;

  public final CustomFontTextView tvPrimaryLbl;

  public final ImageView imageProgress;

  public final ImageView dialogImage;

  protected ScreenActionListener actionListener;

  protected SettingsConfirmationListener confirmationListener;

  protected LightSensorSettingsViewModel lightSensorViewModel;

  /**
   * A nested binding rather than a view, so its own views are reached through this object.
   */
  public final SafeZoneButtonBinding howToCharge;

  public final CustomImage imageTag;

  public final CustomFontTextView tvPrimaryDesc;

  public final CustomFontTextView tvSecondaryDesc;

  public final ProgressBar progressBar;

  public final LottieAnimationView lavTagOn;

  public final ProgressBar lightSensorProgress;

  /**
   * Also a nested binding, reached the same way as howToCharge.
   */
  public final DetailSectionBinding turnOff;

  public final CustomFontTextView tvSecondaryDesc2;

  public final CustomFontTextView tvSecondaryDesc3;

  /**
   * Parameters share types, two Buttons, two ImageViews, two ProgressBars and five
   * CustomFontTextViews, so only the order the subclass passes them decides which field gets which
   * view.
   */
  protected LightSensorSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPositive, Button btnNegative, CustomFontTextView tvPrimaryLbl, ImageView imageProgress,
      ImageView dialogImage, SafeZoneButtonBinding howToCharge, CustomImage imageTag,
      CustomFontTextView tvPrimaryDesc, CustomFontTextView tvSecondaryDesc, ProgressBar progressBar,
      LottieAnimationView lavTagOn, ProgressBar lightSensorProgress, DetailSectionBinding turnOff,
      CustomFontTextView tvSecondaryDesc2, CustomFontTextView tvSecondaryDesc3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPositive = btnPositive;
    this.btnNegative = btnNegative;
    this.tvPrimaryLbl = tvPrimaryLbl;
    this.imageProgress = imageProgress;
    this.dialogImage = dialogImage;
    this.howToCharge = howToCharge;
    this.imageTag = imageTag;
    this.tvPrimaryDesc = tvPrimaryDesc;
    this.tvSecondaryDesc = tvSecondaryDesc;
    this.progressBar = progressBar;
    this.lavTagOn = lavTagOn;
    this.lightSensorProgress = lightSensorProgress;
    this.turnOff = turnOff;
    this.tvSecondaryDesc2 = tvSecondaryDesc2;
    this.tvSecondaryDesc3 = tvSecondaryDesc3;
  }

  /**
   * Abstract, so what a new listener or view model does to pending bindings is decided by the
   * subclass.
   */
  public abstract void setActionListener(ScreenActionListener actionListener);

  public abstract void setConfirmationListener(SettingsConfirmationListener confirmationListener);

  public abstract void setLightSensorViewModel(LightSensorSettingsViewModel lightSensorViewModel);
}
