/*
 * Binds a recycler view and a footer text to a boundary view model holding a tracker list, a list
 * of assigned tracker ids and a filter flag. The two lists are LiveData and the flag an
 * ObservableBoolean. A change to any of them, or a new view model, sets a dirty bit, and
 * executeBindings re-reads what that bit covers. Both lists go to a binding adapter that submits
 * the selection to the recycler view. An empty tracker list hides the recycler, and the footer
 * text depends on list emptiness and the filter flag.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.model.TagDeviceDetail;
import com.valsaro.syncuptag.viewmodel.VirtualBoundaryViewModel;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

import java.util.List;


public class VirtualBoundaryBinding extends BoundaryListBinding {

private static final ViewDataBinding.IncludedLayouts sIncludes = null;
private static final SparseIntArray sViewsWithIds = null;
/**
 * Bits: 0x1 tracker list, 0x2 assigned ids, 0x4 filter flag, 0x8 view model, 0x10 full
 * invalidation. 0x20 to 0x400 are added inside executeBindings to record branch outcomes.
 */
private long mDirtyFlags = -1L;
private final ConstraintLayout rootLayout;

public VirtualBoundaryBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
}
private VirtualBoundaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
) {
    // Three observable slots: 0 tracker list, 1 assigned ids, 2 filter flag.
    super(bindingComponent, root, 3
        , (RecyclerView) bindings[2]
        , (CustomFontTextView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.recyclerView.setTag(null);
    this.footerText.setTag(null);
    setRootTag(root);
    invalidateAll();
}

@Override
public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x10L;
    }
    requestRebind();
}

@Override
public boolean hasPendingBindings() {
    synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
    }
    return false;
}

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Slots 0 and 1 are LiveData registered through updateLiveDataRegistration, which only
            // delivers changes once a lifecycle owner is set on the binding. Slot 2 is an
            // ObservableBoolean.
            return onChangeBoundaryViewModelTrackerList((androidx.lifecycle.MutableLiveData<List<TagDeviceDetail>>) object, fieldId);
        case 1 :
            return onChangeBoundaryViewModelAssignedTrackerIds((androidx.lifecycle.MutableLiveData<List<String>>) object, fieldId);
        case 2 :
            return onChangeBoundaryViewModelFilterEnabled((ObservableBoolean) object, fieldId);
    }
    return false;
}
private boolean onChangeBoundaryViewModelTrackerList(androidx.lifecycle.MutableLiveData<List<TagDeviceDetail>> BoundaryViewModelTrackerList, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
}
private boolean onChangeBoundaryViewModelAssignedTrackerIds(androidx.lifecycle.MutableLiveData<List<String>> BoundaryViewModelAssignedTrackerIds, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
}
private boolean onChangeBoundaryViewModelFilterEnabled(ObservableBoolean BoundaryViewModelFilterEnabled, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
}

@Override
public void setBoundaryViewModel(VirtualBoundaryViewModel BoundaryViewModel) {
    this.mBoundaryViewModel = BoundaryViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(59);
    super.requestRebind();
}

@Override
protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Snapshot and reset under the lock, so changes arriving mid-pass set bits for the next
        // rebind.
        mDirtyFlags = 0;
    }
        // boundaryViewModel
        VirtualBoundaryViewModel boundaryViewModel = mBoundaryViewModel;
        // Footer value used when the filter part is not dirty; in that case the footer write below
        // is skipped.
        String noFooterText = null;
        // boundaryViewModel.trackerList
        LiveData<List<TagDeviceDetail>> boundaryViewModelTrackerList;
        List<TagDeviceDetail> boundaryViewModelTrackerListGet;
        List<String> boundaryViewModelAssignedTrackerIdsGet;
        boolean trackerListEmpty;
        String footerTextString;
        int recyclerViewVisibility;
        // boundaryViewModel.filterEnabled
        boolean boundaryViewModelFilterEnabled;

        // 0x1f means anything at all is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {
                // 0x1b covers the view model, either list or full invalidation. A filter-only
                // change skips the lists here.
                if ((dirtyFlags & 0x1bL) != 0) {
                        LiveData<List<String>> boundaryViewModelAssignedTrackerIds;
                        if (boundaryViewModel != null) {
                            boundaryViewModelTrackerList = boundaryViewModel.getTrackerList();
                            boundaryViewModelAssignedTrackerIds = boundaryViewModel.getAssignedTrackerIds();
                        }
                        else {
                            boundaryViewModelTrackerList = null;
                            boundaryViewModelAssignedTrackerIds = null;
                        }
                        // Re-registering each pass follows a replaced LiveData and drops the
                        // observer when the view model is null.
                        updateLiveDataRegistration(0, boundaryViewModelTrackerList);
                        updateLiveDataRegistration(1, boundaryViewModelAssignedTrackerIds);

                        if (boundaryViewModelTrackerList != null) {
                            boundaryViewModelTrackerListGet = boundaryViewModelTrackerList.getValue();
                        }
                        else {
                            boundaryViewModelTrackerListGet = null;
                        }
                        boundaryViewModelAssignedTrackerIdsGet = boundaryViewModelAssignedTrackerIds != null ? boundaryViewModelAssignedTrackerIds.getValue() : null;
                        // 0x19 covers the tracker list, view model or invalidation. A change to
                        // assigned ids alone only re-submits the lists.
                        if ((dirtyFlags & 0x19L) != 0) {
                                if (boundaryViewModelTrackerListGet != null) {
                                    trackerListEmpty = boundaryViewModelTrackerListGet.isEmpty();
                                }
                                else {
                                    // A null list value counts as not empty, so the recycler stays
                                    // visible and the footer uses the assign label.
                                    trackerListEmpty = false;
                                }
                                if ((dirtyFlags & 0x59L) != 0) {
                                    if (trackerListEmpty) {
                                            dirtyFlags |= 0x100L;
                                    }
                                    else {
                                            dirtyFlags |= 0x80L;
                                    }
                                }
                                if ((dirtyFlags & 0x19L) != 0) {
                                    if (trackerListEmpty) {
                                            dirtyFlags |= 0x400L;
                                    }
                                    else {
                                            dirtyFlags |= 0x200L;
                                    }
                                }
                                // Empty list: the empty-device message and recycler GONE.
                                // Otherwise: the assign label and VISIBLE.
                                footerTextString = footerText.getResources()
                                        .getString(trackerListEmpty ? R.string.empty_device_list_message : R.string.assign_to_label);
                                recyclerViewVisibility = trackerListEmpty ? View.GONE : View.VISIBLE;
                        }
                        else {
                                footerTextString = null;
                                recyclerViewVisibility = 0;
                                trackerListEmpty = false;
                        }
                }
                else {
                        boundaryViewModelTrackerList = null;
                        footerTextString = null;
                        boundaryViewModelAssignedTrackerIdsGet = null;
                        boundaryViewModelTrackerListGet = null;
                        recyclerViewVisibility = 0;
                        trackerListEmpty = false;
                }
                // 0x1d covers the filter flag, tracker list, view model or invalidation.
                long filterDirtyFlags = dirtyFlags & 0x1dL;
                if (filterDirtyFlags != 0) {
                        ObservableBoolean boundaryViewModelFilterEnabled1;
                        if (boundaryViewModel != null) {
                            boundaryViewModelFilterEnabled1 = boundaryViewModel.getFilterEnabled();
                        }
                        else {
                            boundaryViewModelFilterEnabled1 = null;
                        }
                        updateRegistration(2, boundaryViewModelFilterEnabled1);
                        if (boundaryViewModelFilterEnabled1 != null) {
                            boundaryViewModelFilterEnabled = boundaryViewModelFilterEnabled1.get();
                        }
                        else {
                            // A missing flag counts as disabled.
                            boundaryViewModelFilterEnabled = false;
                        }
                        if (filterDirtyFlags != 0) {
                            if (boundaryViewModelFilterEnabled) {
                                    // 0x40 (enabled) triggers the footer re-read below; 0x20 marks
                                    // disabled.
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }
                }
                else {
                        boundaryViewModelFilterEnabled = false;
                }
        }
        else {
                boundaryViewModelTrackerList = null;
                footerTextString = null;
                boundaryViewModelAssignedTrackerIdsGet = null;
                boundaryViewModelTrackerListGet = null;
                boundaryViewModelFilterEnabled = false;
                recyclerViewVisibility = 0;
                trackerListEmpty = false;
        }
        // the footer text of the tracker list is needed when filtering is enabled
        if ((dirtyFlags & 0x40L) != 0) {
                // When only the filter flag changed, the list branch was skipped and left the
                // tracker locals null. This block reads the list again to build the footer text
                // for the enabled case.
                if (boundaryViewModel != null) {
                    boundaryViewModelTrackerList = boundaryViewModel.getTrackerList();
                }
                updateLiveDataRegistration(0, boundaryViewModelTrackerList);
                if (boundaryViewModelTrackerList != null) {
                    boundaryViewModelTrackerListGet = boundaryViewModelTrackerList.getValue();
                }
                if (boundaryViewModelTrackerListGet != null) {
                    trackerListEmpty = boundaryViewModelTrackerListGet.isEmpty();
                }
                if ((dirtyFlags & 0x59L) != 0) {
                    if (trackerListEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    dirtyFlags |= trackerListEmpty ? 0x400L : 0x200L;
                }
                footerTextString = footerText.getResources().getString(trackerListEmpty ? R.string.empty_device_list_message : R.string.assign_to_label);
        }
        long filterDirtyFlags = dirtyFlags & 0x1dL;
        // Filter enabled with an empty list gives the empty-device message. Enabled with a
        // non-empty or null list gives the assign label. Disabled gives the cannot-be-edited
        // string whatever the list holds.
        String footerEditText = filterDirtyFlags != 0
                ? boundaryViewModelFilterEnabled ? footerTextString : footerText.getResources().getString(R.string.vb_shared_virtual_boundary_cannot_edited) : noFooterText;
        // 0x19 lies inside 0x1d, so whenever this sets the footer, the final setText below also
        // runs and its value is the one that stays.
        if ((dirtyFlags & 0x19L) != 0) {
            this.recyclerView.setVisibility(recyclerViewVisibility);
            this.footerText.setText(footerTextString);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // Re-submits both lists when either changes; null values are passed through as they
            // are.
            app.geo.ViewBindingAdaptersKt.submitSelectedDevices(this.recyclerView, boundaryViewModelTrackerListGet, boundaryViewModelAssignedTrackerIdsGet);
        }
        if (filterDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.footerText, footerEditText);
        }
}

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No caller sets variables by BR id; the typed setters are used instead.
    return false;
  }
}
