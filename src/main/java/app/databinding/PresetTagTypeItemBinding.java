/*
 * Shows the name of a PresetTagTypeItem in a styled text view. setPresetTagType stores the item,
 * sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * copies and clears the bits and, when either bit is set, writes the item's name into the text. A
 * null item writes null text.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;

public class PresetTagTypeItemBinding extends PresetTagTypeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the separator is looked up by id. Slot 1, the text view, is found through its
        // binding tag and slot 0 is the root, which gives an array of length 3.
        sViewsWithIds.put(R.id.separator, 2);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PresetTagTypeItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PresetTagTypeItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[1]
                , (android.view.View) bindings[2]
        );
        // The binding tag is cleared once the view has been mapped.
        this.tvCmsg.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public void setPresetTagType(com.valsaro.syncuptag.model.PresetTagTypeItem PresetTagType) {
        this.presetTagType = PresetTagType;
        synchronized (this) {
            // Bit 0x1 falls in the 0x3 mask, so the next executeBindings rewrites the text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (the local field count is 0), so field changes never trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String presetTagTypeName = null;
        com.valsaro.syncuptag.model.PresetTagTypeItem presetTagType = this.presetTagType;

        // Mask 0x3 fires on a new item or a full rebind. An item's getName result becomes the
        // text, while a null item leaves presetTagTypeName null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (presetTagType != null) {
                presetTagTypeName = presetTagType.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvCmsg, presetTagTypeName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
