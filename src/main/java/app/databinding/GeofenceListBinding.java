/*
 * Binds a list screen made of a recycler view and an included banner layout to a geofence view
 * model and two host callbacks. Typed setters and observable changes each set a bit in
 * mDirtyFlags. executeBindings then snapshots and clears the bits under the lock and pushes only
 * the values whose bits are set. The view model's geofence list and loading flag feed a binding
 * adapter that submits zones to the recycler view, its add-enabled flag hides or shows the banner,
 * and the item callback supplies the adapter. The included banner binding is invalidated, checked
 * and executed together with this one, and shares its lifecycle owner.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.GeofenceResponse;
import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.adapter.SafeZoneAdapter;
import com.valsaro.syncuptag.fragment.GeofenceActionListener;
import com.valsaro.syncuptag.fragment.SettingsMenuHandler;
import com.valsaro.syncuptag.fragment.SafeZoneAdapterProvider;
import com.valsaro.syncuptag.viewmodel.GeofenceViewModel;

public class GeofenceListBinding extends RecyclerListBinding {

private static final ViewDataBinding.IncludedLayouts sIncludes;
private static final SparseIntArray sViewsWithIds;
static {
    // The layout at index 0 includes the banner layout, whose binding lands in slot 2 of the
    // three-slot array; sViewsWithIds is null, so no slot is found by view id alone.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"push_notification_banner_layout"},
        new int[] {2},
        new int[] {R.layout.push_notification_banner_layout});
    sViewsWithIds = null;
}
/**
 * Bit map: 0x1 banner, 0x2 geofences, 0x4 add-enabled flag, 0x8 loading flag, 0x20 item callback,
 * 0x40 detail callback, 0x80 view model, 0x100 full invalidation. The constructor's invalidateAll
 * replaces the starting -1.
 */
private long mDirtyFlags = -1L;
private final ConstraintLayout rootLayout;

public GeofenceListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
}
private GeofenceListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
) {
    // Four observable slots, matching the local field ids 0 to 3 that onFieldChange dispatches on.
    super(bindingComponent, root, 4
        , (DetailSectionBinding) bindings[2]
        , (RecyclerView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Registers the included banner binding as a child of this one.
    setContainedBinding(this.detailSection);
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
}

@Override
public void invalidateAll() {
    synchronized(this) {
            // 0x100 is part of every mask in executeBindings, so a full invalidation recomputes
            // and rewrites every bound value.
            mDirtyFlags = 0x100L;
    }
    // The child is invalidated too, so its own bindings run again when executeBindingsOn reaches
    // it.
    detailSection.invalidateAll();
    requestRebind();
}

@Override
public boolean hasPendingBindings() {
    synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
    }
        // A pending change in the included banner also counts as pending here.
        if (detailSection.hasPendingBindings()) {
                return true;
        }
    return false;
}

@Override
public void setHeaderFragment(GeofenceActionListener HeaderFragment) {
    // Only stores the callback: no dirty bit is set and no rebind is requested.
    this.mHeaderFragment = HeaderFragment;
}

@Override
public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same owner so it can observe lifecycle-aware sources as well.
    detailSection.setLifecycleOwner(lifecycleOwner);
}
@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each observable registered through updateRegistration with a slot number comes back here
    // with that number. A fieldId of 0 means the whole object changed, and only that case sets a
    // dirty bit and returns true to ask for a rebind.
    switch (localFieldId) {
        case 0 :
            return onChangeBanner((DetailSectionBinding) object, fieldId);
        case 1 :
            return onChangeViewModelGeofences((ObservableArrayList<GeofenceResponse>) object, fieldId);
        case 2 :
            return onChangeViewModelToggleVisible((ObservableBoolean) object, fieldId);
        case 3 :
            return onChangeViewModelSpinnerLoading((ObservableBoolean) object, fieldId);
    }
    return false;
}
private boolean onChangeBanner(DetailSectionBinding Banner, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
}
private boolean onChangeViewModelGeofences(ObservableArrayList<GeofenceResponse> ViewModelGeofences, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
}
private boolean onChangeViewModelToggleVisible(ObservableBoolean ViewModelToggleVisible, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
}
private boolean onChangeViewModelSpinnerLoading(ObservableBoolean ViewModelSpinnerLoading, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x8L;
        }
        return true;
    }
    return false;
}

@Override
public void setDetailFragment(SettingsMenuHandler DetailFragment) {
    this.mDetailFragment = DetailFragment;
    synchronized(this) {
        mDirtyFlags |= 0x40L;
    }
    // Notifies property listeners of this variable, then schedules the rebind that applies bit
    // 0x40.
    notifyPropertyChanged(38);
    super.requestRebind();
}

@Override
public void setItemFragment(SafeZoneAdapterProvider ItemFragment) {
    this.mItemFragment = ItemFragment;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(42);
    super.requestRebind();
}

@Override
public void setViewModel(GeofenceViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(59);
    super.requestRebind();
}

@Override
protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Snapshot and reset under the lock, so changes arriving during the pass set fresh bits
        // for the next rebind instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        // itemFragment
        SafeZoneAdapterProvider itemFragment = mItemFragment;
        // detailFragment
        SettingsMenuHandler detailFragment = mDetailFragment;
        // viewModel
        GeofenceViewModel viewModel = mViewModel;
        // itemFragment.adapter
        SafeZoneAdapter itemFragmentAdapter = (dirtyFlags & 0x120L) != 0 && itemFragment != null ? itemFragment.getAdapter() : null;
        // viewModel.toggleVisible ? View.GONE : View.VISIBLE
        int viewModelToggleVisibleViewGONEVISIBLE = 0;
        ObservableArrayList<GeofenceResponse> viewModelGeofences;
        boolean viewModelSpinnerLoading;

        // Mask 0x18e covers the view model, its three observables and full invalidation. When none
        // is set, the else branch leaves defaults that the gated writes below never apply, since
        // their masks lie within 0x18e.
        if ((dirtyFlags & 0x18eL) != 0) {
                // Geofences and the loading flag are read together: a change to either (0x2 or
                // 0x8) re-reads both and re-submits the list.
                long geofencesDirtyFlags = dirtyFlags & 0x18aL;
                if (geofencesDirtyFlags != 0) {
                        ObservableBoolean viewModelSpinnerLoading1;
                        if (viewModel != null) {
                            // read viewModel.geofences
                            viewModelGeofences = viewModel.getGeofences();
                            // read viewModel.spinnerLoading
                            viewModelSpinnerLoading1 = viewModel.getLoadingSpinner();
                        }
                        else {
                            // Without a view model both sources are null; registering null drops
                            // any earlier listener on those slots.
                            viewModelGeofences = null;
                            viewModelSpinnerLoading1 = null;
                        }
                        updateRegistration(1, viewModelGeofences);
                        updateRegistration(3, viewModelSpinnerLoading1);

                        if (viewModelSpinnerLoading1 != null) {
                            viewModelSpinnerLoading = viewModelSpinnerLoading1.get();
                        }
                        else {
                            // A missing loading observable counts as not loading.
                            viewModelSpinnerLoading = false;
                        }
                        if (geofencesDirtyFlags != 0) {
                            dirtyFlags |= viewModelSpinnerLoading ? 0x400L : 0x200L;
                        }
                }
                else {
                        viewModelSpinnerLoading = false;
                        viewModelGeofences = null;
                }
                // 0x184 covers the view model, the add-enabled flag or full invalidation.
                long toggleDirtyFlags = dirtyFlags & 0x184L;
                if (toggleDirtyFlags != 0) {
                        ObservableBoolean viewModelToggleVisible1;
                        if (viewModel != null) {
                            // read viewModel.toggleVisible
                            viewModelToggleVisible1 = viewModel.getIsAddEnabled();
                        }
                        else {
                            viewModelToggleVisible1 = null;
                        }
                        updateRegistration(2, viewModelToggleVisible1);

                        boolean viewModelToggleVisible;
                        if (viewModelToggleVisible1 != null) {
                            viewModelToggleVisible = viewModelToggleVisible1.get();
                        }
                        else {
                            viewModelToggleVisible = false;
                        }
                        if (toggleDirtyFlags != 0) {
                            if (viewModelToggleVisible) {
                                    dirtyFlags |= 0x1000L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                            }
                        }
                        // The visibility starts at 0, which is View.VISIBLE, so only a true flag
                        // changes it. True gives GONE and hides the banner; false or a missing
                        // observable leaves it shown.
                        if (viewModelToggleVisible) {
                            viewModelToggleVisibleViewGONEVISIBLE = View.GONE;
                        }
                }
        }
        else {
                viewModelToggleVisibleViewGONEVISIBLE = 0;
                viewModelSpinnerLoading = false;
                viewModelGeofences = null;
        }
        if ((dirtyFlags & 0x184L) != 0) {
            this.detailSection.getRoot().setVisibility(viewModelToggleVisibleViewGONEVISIBLE);
        }
        // The detail callback is passed straight into the included banner binding.
        if ((dirtyFlags & 0x140L) != 0) {
            this.detailSection.setDetailFragment(detailFragment);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            // A null item callback yields a null adapter, which detaches any adapter set earlier.
            this.recyclerView.setAdapter(itemFragmentAdapter);
        }
        if ((dirtyFlags & 0x18aL) != 0) {
            // Hands the list, loading state and view model to the binding adapter. With no view
            // model it receives a null list, false and null.
            app.geo.ViewBindingAdaptersKt.submitSafeZones(this.recyclerView, viewModelGeofences, viewModelSpinnerLoading, viewModel);
        }
        // Runs the child's pending bindings after its detail callback and root visibility were set
        // above.
        executeBindingsOn(detailSection);
}

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No caller sets variables by BR id; the typed setters are used instead.
    return false;
  }
}
