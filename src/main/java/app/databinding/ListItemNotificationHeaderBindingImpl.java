/*
 * Binds a list header row made of a root layout and one text view, with no variables and no
 * observed data. Construction maps two slots, passes slot 1 to the parent, clears the root's tag
 * and marks the binding dirty. The one binding pass then just resets mDirtyFlags to zero, after
 * which hasPendingBindings stays false until invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public class ListItemNotificationHeaderBindingImpl extends NotificationHeaderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1 so the binding counts as pending even before the constructor's invalidateAll
     * narrows it to bit 1.
     */
    private long mDirtyFlags = -1L;

    public ListItemNotificationHeaderBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ListItemNotificationHeaderBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindingArr) {
        // Zero observed fields, so onFieldChange can never be reached with a real change.
        super(bindingComponent, view, 0, (CustomFontTextView) bindingArr[1]);
        this.rootLayout = (ConstraintLayout) bindingArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object obj, int fieldId2) {
        // With no observed fields registered, nothing can report here, so a rebind is never
        // requested this way.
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
        sViewsWithIds = sparseArray;
        // Slot 1 must hold the view cast to CustomFontTextView in the constructor.
        sparseArray.put(R.id.notificationHeaderText, 1);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
