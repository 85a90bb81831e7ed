/*
 * Declares the binding for the layout used to create a boundary. It has typed fields for the
 * create button, a fragment container, a helper card and its alert text, plus two view-model slots
 * that a subclass fills through abstract setters. The static inflate methods are the entry point:
 * the three-argument form supplies the default binding component and delegates to the
 * four-argument form, which inflates the fixed layout resource and returns its binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.viewmodel.VirtualBoundaryCreateViewModel;
import com.valsaro.syncuptag.viewmodel.VirtualBoundaryViewModel;
import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public abstract class CreateGeoFenceFragmentBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setBoundaryViewModel and read when that subclass applies bindings,
   * where it drives whether the create button is enabled.
   */
  protected VirtualBoundaryViewModel mBoundaryViewModel;

  /**
   * Written by setCreateViewModel; the subclass sends the create button's clicks to this model.
   */
  protected VirtualBoundaryCreateViewModel mCreateViewModel;

  public final CustomButton createButton;

  public final FragmentContainerView adjustFragmentContainer;

  public final CustomFontTextView safeHelperAlert;

  public final CardView safeZoneHelperCard;

  protected CreateGeoFenceFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomButton createButton,
      FragmentContainerView adjustFragmentContainer, CustomFontTextView safeHelperAlert,
      CardView safeZoneHelperCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createButton = createButton;
    this.adjustFragmentContainer = adjustFragmentContainer;
    this.safeHelperAlert = safeHelperAlert;
    this.safeZoneHelperCard = safeZoneHelperCard;
  }

  public abstract void setBoundaryViewModel(VirtualBoundaryViewModel boundaryViewModel);

  /**
   * In the subclass, each setter sets its own dirty bit, so replacing one model only reapplies the
   * parts of the binding that depend on that model.
   */
  public abstract void setCreateViewModel(VirtualBoundaryCreateViewModel createViewModel);

  public static CreateGeoFenceFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default component, so callers do not need to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Callers get a deprecation warning; the three-argument form is the route that does not need a
   * component.
   */
  @Deprecated
  public static CreateGeoFenceFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the fixed layout and returns its binding as this type. As with
    // LayoutInflater, passing a non-null root with attachToRoot false uses the root only for
    // layout parameters.
    return ViewDataBinding.<CreateGeoFenceFragmentBinding>inflateInternal(inflater, R.layout.fragment_create_geo_fence, root, attachToRoot, component);
  }

}
