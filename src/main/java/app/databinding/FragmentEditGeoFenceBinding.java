/*
 * Abstract data-binding class for a boundary-editing screen. A concrete subclass passes four views
 * that were already found to the constructor, which stores them in final fields. The subclass must
 * also implement the three setters that take two view models and the fragment.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.valsaro.syncuptag.viewmodel.VirtualBoundaryEditViewModel;
import com.valsaro.syncuptag.viewmodel.VirtualBoundaryViewModel;
import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public abstract class FragmentEditGeoFenceBinding extends ViewDataBinding {
  // views
  public final CustomButton saveButton;
  public final FragmentContainerView mapContainer;
  public final FragmentContainerView listContainer;
  public final CustomFontTextView hintText;

  protected FragmentEditGeoFenceBinding(Object bindingComponent, View root, int localFieldCount
      , CustomButton saveButton
      , FragmentContainerView mapContainer
      , FragmentContainerView listContainer
      , CustomFontTextView hintText
  ) {
    super(bindingComponent, root, localFieldCount);
    this.saveButton = saveButton;
    this.mapContainer = mapContainer;
    this.listContainer = listContainer;
    this.hintText = hintText;
  }
  protected VirtualBoundaryEditViewModel editViewModel;
  protected VirtualBoundaryViewModel viewModel;
  public abstract void setEditViewModel(@Nullable VirtualBoundaryEditViewModel editViewModel);
  public abstract void setViewModel(@Nullable VirtualBoundaryViewModel viewModel);
  /**
   * Typed as the concrete fragment class rather than a listener interface, so only that fragment
   * type can be passed in.
   */
  protected com.valsaro.syncuptag.fragment.EditGeoFenceFragment fragment;
  public abstract void setFragment(@Nullable com.valsaro.syncuptag.fragment.EditGeoFenceFragment fragment);
}
