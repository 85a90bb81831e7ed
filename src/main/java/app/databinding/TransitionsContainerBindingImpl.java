/*
 * Binds a toggle layout: a root FrameLayout holding a LinearLayout container and three text views.
 * The constructor passes all five views to the superclass and tags the root. There are no bound
 * values, so a rebind only clears the pending flag that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public class TransitionsContainerBindingImpl extends ToggleCustomViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the four ids to slots 1 to 4. Slot 0, the root FrameLayout, is found through its layout
     * tag instead.
     */
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.transitions_container, 1);
        viewIds.put(R.id.textview_f, 2);
        viewIds.put(R.id.textview_c, 3);
        viewIds.put(R.id.toggleSelectedTextView, 4);
    }

    /**
     * Starts with every bit set. It becomes 0x1 after the constructor's invalidateAll and 0 after
     * the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public TransitionsContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots cover the root plus the four mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, viewIds));
    }

    private TransitionsContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass order, not slot order. Slot 3 (the textview_c id)
        // comes before slot 2 (textview_f), and the root at slot 0 is the third argument.
        super(bindingComponent, root, 0
                , (CustomFontTextView) bindings[3]
                , (CustomFontTextView) bindings[2]
                , (FrameLayout) bindings[0]
                , (CustomFontTextView) bindings[4]
                , (LinearLayout) bindings[1]
        );
        // thumbFrame comes from the superclass and must be non-null here, or construction fails
        // with a NullPointerException.
        this.thumbFrame.setTag(null);
        setRootTag(root);
        // Requests the first pass, so hasPendingBindings is true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field slots exist, with a count of 0, so no change can be reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view takes a bound value, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
