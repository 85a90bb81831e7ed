/*
 * Holds references to the views of an options dialog layout: a header image, three text views, a
 * checkbox and three buttons, under a root ConstraintLayout. No data variables or observed fields
 * exist. A rebind only clears the pending bits, so callers must set text, visibility and listeners
 * on the exposed views themselves.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;

public class DialogOptionsBinding extends OptionDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // All eight child views, slots 1–8, are found by resource id; only the root in slot 0 is
        // found through its binding tag.
        sViewsWithIds.put(R.id.imageHeader, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.message, 3);
        sViewsWithIds.put(R.id.subDetailMessage, 4);
        sViewsWithIds.put(R.id.cbOption, 5);
        sViewsWithIds.put(R.id.btnPrimary, 6);
        sViewsWithIds.put(R.id.btnSecondary, 7);
        sViewsWithIds.put(R.id.btnNeutral, 8);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogOptionsBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 9 is the size of the bindings array, slots 0–8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, which matches the empty onFieldChange switch.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[3]
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[4]
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[2]
            );
        // The root is kept in its own field and has its binding tag cleared before setRootTag tags
        // root with this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a rebind as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no registration slots, so every change reports false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the pending bits, because no expression is bound to any view.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
