/*
 * Exposes five CustomFontTextView fields of a layout plus protected slots for a
 * UserProfileViewModel and a DeviceSettingListener, which start null and are left to subclasses
 * through the abstract setters.
 */
package app.databinding;

import android.view.View;

import com.valsaro.syncuptag.fragment.DeviceSettingListener;
import com.valsaro.syncuptag.viewmodel.UserProfileViewModel;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public abstract class FiveTextBinding extends androidx.databinding.ViewDataBinding {

  public final com.valsaro.syncuptag.widgets.CustomFontTextView thirdText;

  public final com.valsaro.syncuptag.widgets.CustomFontTextView firstText;

  public final com.valsaro.syncuptag.widgets.CustomFontTextView fourthText;

  public final com.valsaro.syncuptag.widgets.CustomFontTextView fifthText;

  public final com.valsaro.syncuptag.widgets.CustomFontTextView secondText;

  protected UserProfileViewModel mViewModel;

  protected DeviceSettingListener mFragment;

  /**
   * All five views share one type and are matched by position, so subclasses must pass them as
   * third, first, fourth, fifth, second; a swap compiles but binds the wrong view to a field.
   */
  protected FiveTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontTextView thirdText, CustomFontTextView firstText, CustomFontTextView fourthText,
      CustomFontTextView fifthText, CustomFontTextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thirdText = thirdText;
    this.firstText = firstText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.secondText = secondText;
  }

  public abstract void setViewModel(UserProfileViewModel viewModel);

  public abstract void setFragment(DeviceSettingListener fragment);
}
