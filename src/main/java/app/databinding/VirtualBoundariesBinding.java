/*
 * Shows a group of views only when the view model's observable geofence list is empty or missing.
 * setViewModel and changes to the list set dirty bits and request a rebind. executeBindings
 * re-reads the list, re-registers for its changes and sets the group's visibility from its size.
 * The other views are only looked up by id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.GeofenceResponse;
import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.viewmodel.GeofenceViewModel;
import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public class VirtualBoundariesBinding extends TagListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six views found only by id go to indexes 2 to 7; index 0 is the root and 1 the group.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.virtualBoundariesDescription, 2);
        sViewsWithIds.put(R.id.ivCityBackground, 3);
        sViewsWithIds.put(R.id.ivTracker, 4);
        sViewsWithIds.put(R.id.rlBuyDeviceLearnMore, 5);
        sViewsWithIds.put(R.id.tvNeedToBuyDevice, 6);
        sViewsWithIds.put(R.id.vbNotification_button_learnMore, 7);
    }

    private final ConstraintLayout mRoot;
    /**
     * Bits: 1 list changed, 2 view model, 4 full rebind; 8 and 16 are set only on the local copy
     * in executeBindings.
     */
    private long mDirtyFlags;

    public VirtualBoundariesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent, root, ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        8,
                        sIncludes,
                        sViewsWithIds));
    }

    private VirtualBoundariesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable, the geofence list, registered under local id 0.
        super(bindingComponent, root, 1
                , (ImageView) bindings[3], (ImageView) bindings[4]
                , (Group) bindings[1], (RelativeLayout) bindings[5]
                , (CustomFontTextView) bindings[6], (CustomButton) bindings[7]
                , (CustomFontTextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.detailGroup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeGeofenceList((ObservableArrayList<GeofenceResponse>) object, fieldId);
        }
        return false;
    }

    /**
     * A change to the registered list arrives with fieldId 0, so adds, removes and replacements
     * all set bit 1.
     */
    private boolean onChangeGeofenceList(ObservableArrayList<GeofenceResponse> geofenceList, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int detailGroupVisibility = 0;
        ObservableArrayList<GeofenceResponse> geofenceList = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        GeofenceViewModel vm = this.viewModel;

        // Mask 0x7 covers list changes (1), a new view model (2) and a full rebind (4).
        if ((dirtyFlags & 0x7L) != 0L) {
            if (vm != null) geofenceList = vm.getGeofences();
            // Re-registers id 0 on the current list, or drops the listener when there is none.
            updateRegistration(0, geofenceList);
            int geofenceCount = geofenceList != null ? geofenceList.size() : 0;
            boolean geofenceListEmpty = geofenceCount == 0;
            if ((dirtyFlags & 0x7L) != 0L) dirtyFlags |= geofenceListEmpty ? 0x10L : 0x8L;
            // Example: a null view model or an empty list gives count 0 and a VISIBLE group; a
            // list of three geofences gives GONE.
            detailGroupVisibility = geofenceListEmpty ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x7L) != 0L) this.detailGroup.setVisibility(detailGroupVisibility);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(GeofenceViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
