/*
 * Binds a location-history row layout that declares no variables. The constructor finds the eight
 * views, passes seven of them to the IconLabelBinding superclass and keeps the root
 * ConstraintLayout. The bind cycle only clears a single dirty bit, so this binding never writes
 * anything to the views.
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

public class LocationHistoryItemBindingImpl extends IconLabelBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. The private constructor
     * casts slots 1 to 7 by these same indices, so changing an entry here means changing its cast
     * there as well.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout mRoot;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.top_separator, 1);
        sViewsWithIds.put(R.id.location_history_type_imageview, 2);
        sViewsWithIds.put(R.id.locationHistoryItemText, 3);
        sViewsWithIds.put(R.id.locationHistoryDurationTextView, 4);
        sViewsWithIds.put(R.id.lite_listrow_map, 5);
        sViewsWithIds.put(R.id.locationHistoryTrackerImage, 6);
        sViewsWithIds.put(R.id.separator_question, 7);
    }

    public LocationHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 8 covers the root at slot 0 plus the seven id-mapped views at slots 1 to 7. It
        // must stay above the highest index in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LocationHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] a) {
        super(bindingComponent, root, 0, (ImageView) a[5], (CustomFontTextView) a[4], (CustomFontTextView) a[3], (ImageView) a[6], (ImageView) a[2], (View) a[7], (View) a[1]);
        // -1 marks every bit dirty until invalidateAll below narrows it to bit 1.
        // hasPendingBindings therefore reports true from construction until the first
        // executeBindings runs.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) a[0];
        this.mRoot = constraintLayout;
        constraintLayout.setTag(null);
        // Attaches this binding to the root view once the root's own tag has been cleared on the
        // line above.
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // There are no variables or observables to read, so resetting the bits is the whole
            // pass, and it makes hasPendingBindings false again.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
