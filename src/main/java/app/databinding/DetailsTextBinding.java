/*
 * Holds six custom-font text views for a block of detail text, plus two variables: a device-setup
 * view model and a callback for sharing errors. Subclass implementations of the abstract setters
 * store the variables in the protected fields; the six views are fixed at construction.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.fragment.DeviceSharingWithErrorCallbacks;
import com.valsaro.syncuptag.viewmodel.DeviceSetupViewModel;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public abstract class DetailsTextBinding extends ViewDataBinding {
  /**
   * Null until setDetailsViewModel's implementation stores a model.
   */
  protected DeviceSetupViewModel mDetailsViewModel;

  protected DeviceSharingWithErrorCallbacks mDetailsFragment;

  public final CustomFontTextView firstText;

  public final CustomFontTextView secondText;

  public final CustomFontTextView thirdText;

  public final CustomFontTextView fourthText;

  public final CustomFontTextView fifthText;

  public final CustomFontTextView sixthText;

  /**
   * All six views share one type and are assigned by position, first to sixth. A caller that
   * passes them out of order still compiles but puts text in the wrong view.
   */
  protected DetailsTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontTextView firstText, CustomFontTextView secondText, CustomFontTextView thirdText,
      CustomFontTextView fourthText, CustomFontTextView fifthText, CustomFontTextView sixthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
  }

  public abstract void setDetailsFragment(DeviceSharingWithErrorCallbacks detailsFragment);

  public abstract void setDetailsViewModel(DeviceSetupViewModel detailsViewModel);

}
