/*
 * Holds one CustomFontTextView and a protected GeofenceViewModel slot; the constructor only stores
 * the view, and the view model field starts null.
 */
package app.databinding;

import android.view.View;

import com.valsaro.syncuptag.viewmodel.GeofenceViewModel;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public abstract class SingleTextBinding extends androidx.databinding.ViewDataBinding {

  public final com.valsaro.syncuptag.widgets.CustomFontTextView labelText;

  protected GeofenceViewModel mViewModel;

  protected SingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontTextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
  }
}
