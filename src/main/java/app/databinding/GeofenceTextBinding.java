/*
 * Binds a geofence row whose switch is dimmed and locked unless the inherited enabled flag is
 * true. setEnabled records the value, sets dirty bit 2 and requests a rebind. executeBindings then
 * clears the bits and applies alpha, clickable, enabled and focusable to the switch from one
 * value. setGeofence only stores its value and schedules nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.GeofenceResponse;
import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.widgets.CustomFontTextView;
import com.valsaro.syncuptag.widgets.CustomSwitchMaterial;

public class GeofenceTextBinding extends GeofenceBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the three views found only by id to indexes 2 to 4 of the five-element bindings array;
     * index 0 is the root and 1 the switch.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.safeZoneNameText, 2);
        sViewsWithIds.put(R.id.notificationText, 3);
        sViewsWithIds.put(R.id.viewSeparator, 4);
    }

    private final ConstraintLayout mRoot;
    /**
     * Bits: 2 for enabled, 4 for a full rebind; 8 and 16 are set only on the local copy in
     * executeBindings.
     */
    private long mDirtyFlags;

    public GeofenceTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent, root, ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        5,
                        sIncludes,
                        sViewsWithIds));
    }

    private GeofenceTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observables are registered here, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (CustomFontTextView) bindings[3], (CustomFontTextView) bindings[2]
                , (CustomSwitchMaterial) bindings[1], (View) bindings[4]);
        this.mDirtyFlags = -1L;
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.enableSwitch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setGeofence(GeofenceResponse geofence) {
        this.geofence = geofence;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        float switchAlpha = 0f;
        boolean switchEnabled = false;
        boolean usable = false;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean enabled = this.enabled;

        if ((dirtyFlags & 0x6L) != 0L) {
            // The switch is usable while the flag is set (owner rows), dimmed and locked otherwise.
            usable = ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 0x6L) != 0L) dirtyFlags |= usable ? 0x10L : 0x8L;
            // Example: enabled true gives alpha 1 and a switch that is clickable, enabled and
            // focusable. False or null gives alpha 0.2 and a locked switch, because safeUnbox turns
            // null into false.
            switchEnabled = ViewDataBinding.safeUnbox(usable);
            switchAlpha = usable ? 1f : 0.2f;
        }
        // The four properties are written from the same value, so they stay in step.
        if ((dirtyFlags & 0x6L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) this.enableSwitch.setAlpha(switchAlpha);
            this.enableSwitch.setClickable(switchEnabled);
            this.enableSwitch.setEnabled(switchEnabled);
            this.enableSwitch.setFocusable(switchEnabled);
        }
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
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
