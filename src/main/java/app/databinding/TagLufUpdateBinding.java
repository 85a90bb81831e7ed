/*
 * Shows a tag device's name and a status label whose look follows the device's LUF update state.
 * setTagDevice stores the device, sets bit 1 and requests a rebind. executeBindings reads the name
 * and state, picks a text color, background drawable and padding for the status label, and applies
 * them together. The state is checked in order: INACTIVE first, then COMPLETED, then any other
 * state, including a null device.
 */
package app.databinding;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.model.TagDeviceDetail;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public class TagLufUpdateBinding extends TagDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The guideline and the time text are found by id at indexes 3 and 4; indexes 1 and 2 are the
     * two bound texts.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(R.id.device_luf_time, 4);
    }

    private final ConstraintLayout mRoot;
    /**
     * Bits: 1 device, 4 full rebind; 0x8 and above are branch bits set only on the local copy in
     * executeBindings.
     */
    private long mDirtyFlags;

    public TagLufUpdateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent, root, ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        5,
                        sIncludes,
                        sViewsWithIds));
    }

    private TagLufUpdateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CustomFontTextView) bindings[4], (Guideline) bindings[3]
                , (CustomFontTextView) bindings[1], (CustomFontTextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.batteryText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTagDevice(TagDeviceDetail tagDevice) {
        this.tagDevice = tagDevice;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean lufInactive = false;
        String tagDeviceName = null;
        float statusTextPadding = 0f;
        Drawable stateBackground = null;
        boolean lufCompleted = false;
        TagDeviceDetail.LUFUpdateState lufUpdateState;
        int statusTextColor = 0;
        Drawable statusTextBackground = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TagDeviceDetail tagDevice = this.tagDevice;

        // Mask 0x5 covers a new device (1) and a full rebind (4); every view update below depends
        // on it.
        if ((dirtyFlags & 0x5L) != 0L) {
            if (tagDevice != null) {
                tagDeviceName = tagDevice.getName();
                lufUpdateState = tagDevice.getLufUpdateState();
            } else lufUpdateState = null;

            lufInactive = lufUpdateState == TagDeviceDetail.LUFUpdateState.INACTIVE;
            lufCompleted = lufUpdateState == TagDeviceDetail.LUFUpdateState.COMPLETED;
            // Inactive devices use the primary style; otherwise the style depends on whether the update completed.
            if ((dirtyFlags & 0x5L) != 0L) {
                // 0x20 marks the non-inactive color branch and 0x200 the non-inactive background
                // branch; the resource lookups below run only when these are set.
                if (lufInactive) dirtyFlags |= 0x40L | 0x400L;
                else dirtyFlags |= 0x20L | 0x200L;
            }
            if ((dirtyFlags & 0x5L) != 0L) dirtyFlags |= lufCompleted ? 0x10L : 0x8L;
            if ((dirtyFlags & 0x20L) != 0L) dirtyFlags |= lufCompleted ? 0x100L : 0x80L;
            if ((dirtyFlags & 0x200L) != 0L) dirtyFlags |= lufCompleted ? 0x1000L : 0x800L;
            // Padding depends only on completion: a completed device gets _15sdp, and any other
            // state, INACTIVE included, gets _1sdp.
            statusTextPadding = this.statusText.getResources().getDimension(
                    lufCompleted
                            ? R.dimen._15sdp
                            : R.dimen._1sdp);
        }
        // Example: COMPLETED sets 0x20 and picks greenish; a state other than INACTIVE or
        // COMPLETED picks magenta.
        if ((dirtyFlags & 0x20L) != 0L)
            statusTextColor = ViewDataBinding.getColorFromResource(this.statusText, lufCompleted ? R.color.greenish : R.color.magenta);
        // Skipped for INACTIVE, so this drawable is loaded only when it will be used.
        if ((dirtyFlags & 0x200L) != 0L)
            stateBackground = AppCompatResources.getDrawable(this.statusText.getContext(), lufCompleted ? R.drawable.ic_button_updated_luf : R.drawable.ic_button_corner_radius_secondary);
        if ((dirtyFlags & 0x5L) != 0L) {
            // INACTIVE overrides both earlier picks with white text on the primary background; for
            // any other state the values chosen above are kept.
            if ((dirtyFlags & 0x5L) != 0L) statusTextColor = lufInactive ? ViewDataBinding.getColorFromResource(this.statusText, R.color.white) : statusTextColor;
            if ((dirtyFlags & 0x5L) != 0L)
                statusTextBackground = lufInactive
                        ? AppCompatResources.getDrawable(this.statusText.getContext(), R.drawable.ic_button_corner_radius_primary)
                        : stateBackground;
        }
        if ((dirtyFlags & 0x5L) != 0L) {
            // Example: a null device sets null text and gives a magenta status label on the
            // secondary background with _1sdp padding.
            TextViewBindingAdapter.setText(this.batteryText, tagDeviceName);
            ViewBindingAdapter.setBackground(this.statusText, statusTextBackground);
            ViewBindingAdapter.setPadding(this.statusText, statusTextPadding);
            this.statusText.setTextColor(statusTextColor);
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
