/*
 * Binds a one-button layout so that a tap on actionButton calls onGeofenceCleared on the current
 * GeofenceActionListener. A single ClickHandler with source id 1 is built in the constructor and
 * attached on the first binding pass, which invalidateAll triggers. setFragment stores the
 * listener that onClick reads at tap time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.fragment.GeofenceActionListener;
import com.valsaro.syncuptag.widgets.CustomButton;
import callback.ClickHandler;

public class SingleButtonBinding extends ButtonOnlyBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    private final View.OnClickListener clickListener;

    public SingleButtonBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and actionButton at 1; no views are mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SingleButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CustomButton) bindings[1]);
        this.actionButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // onClick ignores the source id, so the 1 here only labels this handler for ClickHandler.
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setFragment(GeofenceActionListener Fragment) {
        // Bit 0x1 is not in the 0x2 mask that executeBindings tests, so a new fragment changes no
        // view; the next tap simply reads it.
        this.mFragment = Fragment;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        boolean fragmentJavaLangObjectNull = false;
        // localize variables for thread safety
        final GeofenceActionListener FragmentJavaLangObjectNull = mFragment;

        // With no fragment set, a tap does nothing.
        fragmentJavaLangObjectNull = (FragmentJavaLangObjectNull) != (null);

        if (fragmentJavaLangObjectNull) {
            FragmentJavaLangObjectNull.onGeofenceCleared();
        }

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // 0x2 comes only from invalidateAll, so the listener is attached on the first pass and
        // again after any later full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
