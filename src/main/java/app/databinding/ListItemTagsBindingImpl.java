/*
 * Binds one tag list row. A TagDeviceDetail drives the icon's background, image and content
 * description and the name text, while a Boolean selection drives the checkbox's drawable and
 * enabled state. Each setter stores its value, sets its own dirty bit (0x1 for selection, 0x2 for
 * the detail), notifies property listeners and requests a rebind. executeBindings recomputes and
 * applies only the groups whose bits are set. invalidateAll sets 0x4, which both masks include, so
 * the first pass after construction applies everything.
 */
package app.databinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.geo.ViewBindingAdaptersKt;
import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.model.TagDeviceDetail;
import androidx.appcompat.content.res.AppCompatResources;

public class ListItemTagsBindingImpl extends TagDeviceDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ListItemTagsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root ConstraintLayout at 0 and the icon, name text and checkbox at 1 to
        // 3. With sViewsWithIds null, these views are found by their binding tags rather than by
        // id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ListItemTagsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.deviceIcon.setTag(null);
        this.deviceName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selectCheckBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setSelected(Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            // OR-ing keeps any bit already pending, so setting both the detail and the selection
            // before the rebind runs gives one pass with 0x3 set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setDeviceDetail(TagDeviceDetail DeviceDetail) {
        this.mDeviceDetail = DeviceDetail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setter that runs during this pass sets a
            // fresh bit and causes another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String devicePhotoDescription = null;
        com.valsaro.syncuptag.model.TagDeviceDetail deviceDetail = this.mDeviceDetail;
        java.lang.String deviceDetailName = null;
        boolean deviceDetailSharedTrackerValue = false;
        android.graphics.drawable.Drawable deviceIconDefaultBgDrawable = null;
        java.lang.Boolean selected = this.mSelected;
        boolean selectedGetValue = false;

        // 0x5 is the selection bit plus the invalidate-all bit. safeUnbox turns a null Boolean
        // into false, so an unset selection disables the checkbox.
        if ((dirtyFlags & 0x5L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(selected)
            selectedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(selected);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // A null detail leaves the name null and the shared flag false, which selects the
                // circle background below.
                if (deviceDetail != null) {
                    // read deviceDetail.name
                    deviceDetailName = deviceDetail.getName();
                    // read deviceDetail.sharedTrackerValue
                    deviceDetailSharedTrackerValue = deviceDetail.isSharedTrackerValue();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(deviceDetailSharedTrackerValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // Example: a detail named Keys gives the content description "Picture of Keys".
            devicePhotoDescription = "Picture of " + (deviceDetailName);

                // Shared trackers get the square white background and all others the circle; the
                // drawable is loaded through the icon's own context.
                if(deviceDetailSharedTrackerValue) {
                    deviceIconDefaultBgDrawable = AppCompatResources.getDrawable(deviceIcon.getContext(), R.drawable.bg_square_white);
                }
                else {
                    deviceIconDefaultBgDrawable = AppCompatResources.getDrawable(deviceIcon.getContext(), R.drawable.bg_circle_white);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Applies the chosen shape first, then hands the whole detail, which may be null, to
            // loadTrackerIcon for the image.
            ViewBindingAdapter.setBackground(this.deviceIcon, deviceIconDefaultBgDrawable);
            ViewBindingAdaptersKt.loadTrackerIcon(this.deviceIcon, deviceDetail);
            TextViewBindingAdapter.setText(this.deviceName, deviceDetailName);
            if(androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                 this.deviceIcon.setContentDescription(devicePhotoDescription);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Selection both swaps the checkbox drawable and enables the checkbox, so an
            // unselected row's checkbox is also disabled.
            ViewBindingAdaptersKt.setCheckboxDrawable(this.selectCheckBox, selectedGetValue);
            this.selectCheckBox.setEnabled(selectedGetValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
