/*
 * Holds a button and two text views handed in by a concrete binding's constructor; it declares no
 * binding variables and no binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public abstract class ButtonTextBinding extends ViewDataBinding {
  public final CustomButton btnOne;

  public final CustomFontTextView tvOne;

  public final CustomFontTextView tvTwo;

  protected ButtonTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButton btnOne, CustomFontTextView tvOne, CustomFontTextView tvTwo) {
    // The local field count goes straight to ViewDataBinding, which sizes its observable-field
    // tracking from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOne = btnOne;
    this.tvOne = tvOne;
    this.tvTwo = tvTwo;
  }
}
