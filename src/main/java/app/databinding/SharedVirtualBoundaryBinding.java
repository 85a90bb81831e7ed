/*
 * Binds a row with one image, two text views and one plain view, none of them driven by data.
 * Construction maps five slots, hands slots 1, 3, 2 and 4 to the parent, and calls invalidateAll,
 * which sets bit 2 and schedules a pass. That pass only resets mDirtyFlags, so the row keeps
 * whatever the layout itself declares.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public class SharedVirtualBoundaryBinding extends IconRowBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public SharedVirtualBoundaryBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private SharedVirtualBoundaryBinding(DataBindingComponent bindingComponent, View view, Object[] bindingArr) {
        // Slot 3 goes before slot 2, so the first text view the parent receives is the one with id
        // tvEditDisabled; each cast must match the id table below.
        super(bindingComponent, view, 0, (ImageView) bindingArr[1], (CustomFontTextView) bindingArr[3], (CustomFontTextView) bindingArr[2], (View) bindingArr[4]);
        this.rootLayout = (ConstraintLayout) bindingArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object obj, int fieldId2) {
        // The observed field count is 0, so there is nothing to report here.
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
            // Any nonzero value works, because executeBindings reads no bits and only clears them.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        sViewsWithIds = sparseArray;
        // Slot 0 is the root, so the four ids fill slots 1 to 4 of the five mapped.
        sparseArray.put(R.id.ivLock, 1);
        sparseArray.put(R.id.tvSharedVB, 2);
        sparseArray.put(R.id.tvEditDisabled, 3);
        sparseArray.put(R.id.viewSeparatorAfterHeaderSharedVB, 4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
