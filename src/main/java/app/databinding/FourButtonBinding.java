/*
 * Declares a binding with a title, three buttons and a body text, all fixed by the subclass
 * constructor; it has no variables or inflate method, so a concrete subclass provides the
 * instance.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public abstract class FourButtonBinding extends ViewDataBinding {

  public final CustomFontTextView titleText;

  public final CustomButton firstButton;

  public final CustomButton secondButton;

  public final CustomButton thirdButton;

  public final CustomFontTextView bodyText;

  /**
   * The subclass passes the views it already located in its layout, along with its count of
   * observed local fields.
   */
  protected FourButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontTextView titleText, CustomButton firstButton, CustomButton secondButton,
      CustomButton thirdButton, CustomFontTextView bodyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.bodyText = bodyText;
  }
}
