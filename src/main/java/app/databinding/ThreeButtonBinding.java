/*
 * Holds references to a title text, three buttons and a footer text of one layout. It declares no
 * variables, so callers fill in the views and attach listeners directly.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public abstract class ThreeButtonBinding extends ViewDataBinding {
  public final CustomFontTextView titleText;

  public final CustomButton firstButton;

  public final CustomButton secondButton;

  public final CustomButton thirdButton;

  public final CustomFontTextView footerText;

  /**
   * Only stores the views. _localFieldCount goes to ViewDataBinding as the number of observables
   * the subclass tracks.
   */
  protected ThreeButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontTextView titleText, CustomButton firstButton, CustomButton secondButton,
      CustomButton thirdButton, CustomFontTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.footerText = footerText;
  }
}
