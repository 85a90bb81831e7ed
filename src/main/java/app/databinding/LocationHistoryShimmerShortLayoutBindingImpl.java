/*
 * Wraps a loading-placeholder layout whose root is a ShimmerFrameLayout holding a map-sized image,
 * two separators and two placeholder images. No data variables or observed fields exist.
 * Construction looks the views up once, and every later rebind just clears the pending bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;

public class LocationHistoryShimmerShortLayoutBindingImpl extends LocationHistoryShimmerShortLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1–5 are found by resource id; the shimmer root in slot 0 is found through its
        // binding tag.
        sViewsWithIds.put(R.id.separator_view_one, 1);
        sViewsWithIds.put(R.id.shimmer_loading_view_one, 2);
        sViewsWithIds.put(R.id.separator_view_two, 3);
        sViewsWithIds.put(R.id.shimmer_loading_view_two, 4);
        sViewsWithIds.put(R.id.map_rectangle_shimmer, 5);
    }

    public LocationHistoryShimmerShortLayoutBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 6 is the size of the bindings array, slots 0–5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LocationHistoryShimmerShortLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, so onFieldChange never has a slot to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[0]
            );
        // Clears the binding tag on shimmerLayout, and setRootTag then tags root with this
        // binding.
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between invalidateAll and the next executeBindings.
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
        // No registration slots exist, so every change notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the pending bits; no view receives a value from this pass.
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
