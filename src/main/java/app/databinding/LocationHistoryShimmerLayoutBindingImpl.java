/*
 * Binds a shimmer loading placeholder that has no variables or expressions. Twelve views are
 * mapped, with the ShimmerFrameLayout root at slot 0 and eleven views found by id, and handed to
 * the base class. The dirty flags only record whether a pass is pending: invalidateAll sets 0x1
 * and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;

public class LocationHistoryShimmerLayoutBindingImpl extends LocationHistoryShimmerLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Views found by id, stored at slots 1 to 11; slot 0 is the tagged root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator_view_top, 1);
        sViewsWithIds.put(R.id.shimmer_loading_view_one, 2);
        sViewsWithIds.put(R.id.separator_view_one, 3);
        sViewsWithIds.put(R.id.shimmer_loading_view_two, 4);
        sViewsWithIds.put(R.id.map_rectangle_shimmer, 5);
        sViewsWithIds.put(R.id.separator_view_, 6);
        sViewsWithIds.put(R.id.shimmer_loading_view_three, 7);
        sViewsWithIds.put(R.id.separator_view_three, 8);
        sViewsWithIds.put(R.id.shimmer_loading_view_four, 9);
        sViewsWithIds.put(R.id.map_rectangle_shimmer_two, 10);
        sViewsWithIds.put(R.id.separator_view_bottom, 11);
    }

    /**
     * All bits set at first; the constructor's invalidateAll replaces them with 0x1.
     */
    private long mDirtyFlags = -1L;

    public LocationHistoryShimmerLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    // nothing is bound in this layout, so only the dirty flags are cleared
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bits makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private LocationHistoryShimmerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed slots; arguments follow the base constructor's parameter order, not slot
        // order, so slot 5 comes first.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[0]
            );
        // Only the root was found by tag, so only its tag is cleared.
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No object is ever registered here, so there is nothing to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
