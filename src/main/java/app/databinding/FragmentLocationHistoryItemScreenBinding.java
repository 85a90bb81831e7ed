/*
 * Abstract binding for a location-history item screen. It keeps two floating buttons, a fragment
 * container, a coordinator layout and a nested drawer-layout binding. A subclass must accept a
 * view model and a listener through its two setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valsaro.syncuptag.fragment.LocationHistoryItemListener;
import com.valsaro.syncuptag.viewmodel.LocationHistoryItemViewModel;

public abstract class FragmentLocationHistoryItemScreenBinding extends ViewDataBinding {
  // views
  public final FloatingActionButton addButton;
  public final FloatingActionButton deleteButton;
  public final FragmentContainerView fragmentContainer;
  public final CoordinatorLayout coordinatorLayout;
  /**
   * Holds a child binding object, not a view, so callers reach the drawer's views through it. The
   * annotation promises it is never null.
   */
  @NonNull
  public final LocationHistoryItemDrawerLayoutBinding itemLayout;

  /**
   * The nested binding comes fourth and the coordinator layout fifth, which differs from the field
   * order, so subclass calls must follow this parameter order.
   */
  protected FragmentLocationHistoryItemScreenBinding(Object bindingComponent, View root, int localFieldCount
      , FloatingActionButton addButton
      , FloatingActionButton deleteButton
      , FragmentContainerView fragmentContainer
      , LocationHistoryItemDrawerLayoutBinding itemLayout
      , CoordinatorLayout coordinatorLayout
  ) {
    super(bindingComponent, root, localFieldCount);
    this.addButton = addButton;
    this.deleteButton = deleteButton;
    this.fragmentContainer = fragmentContainer;
    this.itemLayout = itemLayout;
    this.coordinatorLayout = coordinatorLayout;
  }
  protected LocationHistoryItemViewModel viewModel;
  protected LocationHistoryItemListener fragment;
  public abstract void setViewModel(@Nullable LocationHistoryItemViewModel viewModel);
  public abstract void setFragment(@Nullable LocationHistoryItemListener fragment);

  /**
   * Returns the protected field as it stands; it stays null until something assigns it.
   */
  @Nullable
  public LocationHistoryItemListener getFragment() {
    return fragment;
  }
}
