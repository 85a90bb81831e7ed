/*
 * Binds a dialog layout that has a title, a message and two buttons, but no variables and no
 * listeners. The constructor maps the root ConstraintLayout to slot 0 and the four id-bearing
 * views to slots 1 to 4, then passes the buttons and texts to SyncUpTagErrorDialogBinding. The
 * dirty word only ever holds a single bit, so executeBindings just clears it and never touches a
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;

public class DialogBinding extends SyncUpTagErrorDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These slot numbers must match the indexes read in the private constructor. Title is slot
        // 1 and message slot 2, and the constructor passes them to the superclass in
        // message-then-title order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.message, 2);
        sViewsWithIds.put(com.valsaro.syncuptag.R.id.btnPrimary, 3);
        sViewsWithIds.put(com.valsaro.syncuptag.R.id.btnSecondary, 4);
    }

    private long mDirtyFlags;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mBoundView0;

    public DialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
            sIncludes, sViewsWithIds));
    }

    private DialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.Button) bindings[3], (android.widget.Button) bindings[4],
            (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[2], (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[1]);
        // invalidateAll below overwrites this with 0x1.
        mDirtyFlags = -1L;
        mBoundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        mBoundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Clears the pending bit so hasPendingBindings turns false; there is nothing to copy into the
     * views.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
