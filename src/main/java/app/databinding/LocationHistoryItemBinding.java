/*
 * Binds a static row holding a text view and a plain view, both found by ID, to the superclass
 * fields, and never pushes data into them. Construction maps the inflated tree, then invalidateAll
 * schedules a rebind whose executeBindings only clears the dirty mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public class LocationHistoryItemBinding extends SimpleTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    private static final SparseIntArray sViewsWithIds;
    static {

        // Views that have IDs but no binding expressions get array slots after root slot 0, here
        // slots 1 and 2, which the private constructor casts into the superclass fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.locationHistoryDateView, 1);
        sViewsWithIds.put(R.id.locationHistoryDateText, 2);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public LocationHistoryItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LocationHistoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable slots, and nothing calls updateRegistration, so onFieldChange is
        // never reached through a registration.
        super(bindingComponent, root, 0
                , (CustomFontTextView) bindings[2], (View) bindings[1]
                );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses, and setting it makes
                // hasPendingBindings report true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
