/*
 * Holds a list screen made of a RecyclerView and a nested detail-section binding. It has four
 * variables that subclasses store through the abstract setters: a geofence view model, a header
 * action listener, a safe-zone adapter provider and a settings-menu handler.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valsaro.syncuptag.fragment.SafeZoneAdapterProvider;
import com.valsaro.syncuptag.fragment.GeofenceActionListener;
import com.valsaro.syncuptag.fragment.SettingsMenuHandler;
import com.valsaro.syncuptag.viewmodel.GeofenceViewModel;

public abstract class RecyclerListBinding extends ViewDataBinding {
  protected GeofenceViewModel mViewModel;

  protected GeofenceActionListener mHeaderFragment;

  protected SafeZoneAdapterProvider mItemFragment;

  /**
   * Also typed SettingsMenuHandler, matching the variable declared by DetailSectionBinding.
   */
  protected SettingsMenuHandler mDetailFragment;

  /**
   * A whole binding rather than a view, so its own views and its handler slot are reached through
   * this field.
   */
  public final DetailSectionBinding detailSection;

  public final RecyclerView recyclerView;

  /**
   * The nested binding must be created before this one, since it is passed in already built.
   */
  protected RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DetailSectionBinding detailSection, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailSection = detailSection;
    this.recyclerView = recyclerView;
  }

  public abstract void setHeaderFragment(GeofenceActionListener headerFragment);

  public abstract void setDetailFragment(SettingsMenuHandler detailFragment);

  public abstract void setItemFragment(SafeZoneAdapterProvider itemFragment);

  /**
   * Each setter is independent; they can be called in any order, and any not yet called leaves its
   * field null.
   */
  public abstract void setViewModel(GeofenceViewModel viewModel);

}
