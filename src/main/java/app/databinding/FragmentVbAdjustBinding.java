/*
 * Exposes the views of the fragment_vb_adjust layout as final fields and declares three variables,
 * two view models and a place-select listener, whose setters a subclass implements. Callers create
 * it with inflate, which casts the binding that DataBindingUtil builds for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.customviews.GeoFenceMapOverlay;
import com.valsaro.syncuptag.viewmodel.VbAdjustViewModel;
import com.valsaro.syncuptag.viewmodel.VirtualBoundaryViewModel;

public abstract class FragmentVbAdjustBinding extends ViewDataBinding {

  public final ImageButton addButton;

  public final EditText nameText;

  public final View divider;

  public final RecyclerView boundaryList;

  public final ImageButton removeButton;

  public final ImageView mapIcon;

  public final FragmentContainerView mapFragmentContainer;

  public final GeoFenceMapOverlay geoFenceOverlay;

  public final ImageView helpIcon;

  /**
   * Both view models are held at once, and each has its own abstract setter, so a caller sets them
   * separately.
   */
  protected VirtualBoundaryViewModel mVirtualBoundaryViewModel;

  protected VbAdjustViewModel mVbAdjustViewModel;

  protected FragmentVbAdjustBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton addButton, EditText nameText, View divider, RecyclerView boundaryList,
      ImageButton removeButton, ImageView mapIcon, FragmentContainerView mapFragmentContainer,
      GeoFenceMapOverlay geoFenceOverlay, ImageView helpIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.nameText = nameText;
    this.divider = divider;
    this.boundaryList = boundaryList;
    this.removeButton = removeButton;
    this.mapIcon = mapIcon;
    this.mapFragmentContainer = mapFragmentContainer;
    this.geoFenceOverlay = geoFenceOverlay;
    this.helpIcon = helpIcon;
  }

  public abstract void setVirtualBoundaryViewModel(
      VirtualBoundaryViewModel virtualBoundaryViewModel);

  public abstract void setVbAdjustViewModel(VbAdjustViewModel vbAdjustViewModel);

  protected com.valsaro.syncuptag.adapter.PlaceAutocompleteAdapter.PlaceSelectListener mListener;

  public abstract void setListener(
      com.valsaro.syncuptag.adapter.PlaceAutocompleteAdapter.PlaceSelectListener listener);

  /**
   * Uses the default DataBindingComponent; when attachToRoot is false, root only supplies layout
   * parameters and may be null.
   */
  public static FragmentVbAdjustBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVbAdjustBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast throws ClassCastException if the binding built for R.layout.fragment_vb_adjust is
    // not a FragmentVbAdjustBinding.
    return (FragmentVbAdjustBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_vb_adjust, root, attachToRoot, component);
  }
}
