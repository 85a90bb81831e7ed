/*
 * Binds a static shimmer skeleton layout: a ShimmerFrameLayout root holding six image placeholders
 * and seven plain separator views, with no variables or observed fields. The constructor maps the
 * fourteen views by slot and hands them to the base class, and the dirty flag only records whether
 * the single initial pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valsaro.syncuptag.R;

public class ShimmerLoadingBinding extends ShimmerPlaceholderBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 13 hold the id-only children; slot 0 is the root, which is why mapBindings is
     * asked for 14.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.separator_view_top, 1);
        sViewsWithIds.put(R.id.shimmer_loading_view_one, 2);
        sViewsWithIds.put(R.id.separator_view_one, 3);
        sViewsWithIds.put(R.id.shimmer_loading_view_two, 4);
        sViewsWithIds.put(R.id.separator_view_, 5);
        sViewsWithIds.put(R.id.shimmer_loading_view_three, 6);
        sViewsWithIds.put(R.id.separator_view_three, 7);
        sViewsWithIds.put(R.id.shimmer_loading_view_four, 8);
        sViewsWithIds.put(R.id.separator_view_four, 9);
        sViewsWithIds.put(R.id.shimmer_loading_view_five, 10);
        sViewsWithIds.put(R.id.separator_view_six, 11);
        sViewsWithIds.put(R.id.shimmer_loading_view_six, 12);
        sViewsWithIds.put(R.id.separator_view_bottom, 13);
    }

    /**
     * Starts at -1 so hasPendingBindings is true from construction; invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1;

    public ShimmerLoadingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ShimmerLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local field ids are registered; the base class receives the separators
        // first, then the six images, then the root.
        super(bindingComponent, root, 0, (View) bindings[5], (View) bindings[13], (View) bindings[9], (View) bindings[3],
                (View) bindings[11], (View) bindings[7], (View) bindings[1], (ImageView) bindings[10],
                (ImageView) bindings[8], (ImageView) bindings[2], (ImageView) bindings[12], (ImageView) bindings[6],
                (ImageView) bindings[4], (ShimmerFrameLayout) bindings[0]);
        skeletonLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Plain assignment is enough, since 1 is the only bit this binding ever uses.
     */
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
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Nothing to bind, so a pass just clears the flag and hasPendingBindings turns false.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * With no registered fields nothing can report a change here, so every callback is declined.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
