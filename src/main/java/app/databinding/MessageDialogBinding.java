/*
 * Binds a dialog layout with a title, a message and one button, with no variables and nothing
 * observed. The constructor maps four slots and passes them to the parent as message, button,
 * title, that is slots 2, 3 and 1. executeBindings only clears the flag set by invalidateAll, so
 * hasPendingBindings is true only from construction until the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public class MessageDialogBinding extends ActionButtonBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1 so the binding counts as pending until the first pass clears it.
     */
    private long mDirtyFlags = -1L;

    public MessageDialogBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private MessageDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindingArr) {
        // The parent takes slots in the order 2, 3, 1, so any change to the id table below must
        // keep each slot on the view type cast here.
        super(bindingComponent, view, 0, (CustomFontTextView) bindingArr[2], (CustomButton) bindingArr[3], (CustomFontTextView) bindingArr[1]);
        this.rootLayout = (ConstraintLayout) bindingArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object obj, int fieldId2) {
        // No fields are observed, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        // Slot 0 is the root layout; the ids fill slots 1 to 3 of the four mapped.
        sViewsWithIds = sparseArray;
        sparseArray.put(R.id.title, 1);
        sparseArray.put(R.id.message, 2);
        sparseArray.put(com.valsaro.syncuptag.R.id.primary_btn, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
