/*
 * Defines a binding that holds one action button, set once by the subclass constructor, and a
 * GeofenceActionListener that a subclass stores through setFragment.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.fragment.GeofenceActionListener;
import com.valsaro.syncuptag.widgets.CustomButton;

public abstract class ButtonOnlyBinding extends ViewDataBinding {

  public final CustomButton actionButton;

  protected GeofenceActionListener mFragment;

  protected ButtonOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
  }

  public abstract void setFragment(GeofenceActionListener fragment);
}
