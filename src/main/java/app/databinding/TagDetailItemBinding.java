/*
 * Binds a row of two image views and two text views found by ID. It stores a device, but nothing
 * pushes that device into any view, so a rebind only clears the dirty mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.model.TagDeviceDetail;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public class TagDetailItemBinding extends ItemIncompleteProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    private static final SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new SparseIntArray();
        // ID-only views fill slots 1 to 4 after the root, and the constructor passes them to the
        // superclass in the order 2, 3, 4, 1.
        sViewsWithIds.put(R.id.text_message, 1);
        sViewsWithIds.put(R.id.close_button, 2);
        sViewsWithIds.put(R.id.cta_icon, 3);
        sViewsWithIds.put(R.id.cta_text, 4);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public TagDetailItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TagDetailItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observable slots, so onFieldChange is never reached through a registration.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2], (ImageView) bindings[3]
                , (CustomFontTextView) bindings[4], (CustomFontTextView) bindings[1]
                );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit ever written, and it keeps hasPendingBindings true until
                // executeBindings clears it.
                mDirtyFlags = 0x2L;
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
    public void setDevice(@Nullable TagDeviceDetail Device) {
        // Only stores the device, with no dirty bit and no rebind request, so the views stay as
        // they are.
        this.mDevice = Device;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the mask is the entire pass; nothing is written to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
