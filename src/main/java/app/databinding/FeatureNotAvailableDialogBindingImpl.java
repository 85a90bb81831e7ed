/*
 * Binds a dialog layout that holds a title, a message and a button, but binds no data to them, so
 * executeBindings only clears the pending flag. The public constructor maps the view tree into a
 * four-slot array. The private constructor hands slots 3, 2 and 1 to ButtonTextBinding and keeps
 * slot 0 as the root.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;

public class FeatureNotAvailableDialogBindingImpl extends ButtonTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // mapBindings places each view found by these ids at the given index. Index 0 is the root,
        // so the three ids fill slots 1 to 3 and the array length is 4.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.message, 2);
        sViewsWithIds.put(com.valsaro.syncuptag.R.id.iUnderstandButton, 3);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FeatureNotAvailableDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FeatureNotAvailableDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.valsaro.syncuptag.widgets.CustomButton) bindings[3]
                , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[2]
                , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initialisers have already run by this point, so the 0x1 stored by invalidateAll is
        // not overwritten by the all-bits starting value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (the local field count is 0), so no field change can ask
        // for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound, only the pending flags are cleared
        synchronized (this) {
            mDirtyFlags = 0;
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
