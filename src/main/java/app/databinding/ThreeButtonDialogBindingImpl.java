/*
 * Concrete binding for a dialog layout with a title, a message and three buttons. The constructor
 * maps the layout's views into an array by id, passes them to the parent binding and marks the
 * binding dirty. There are no variables or observed fields, so a rebind only clears the dirty
 * flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;

public class ThreeButtonDialogBindingImpl extends FourButtonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to array slots for mapBindings, with slot 0 kept for the root; for
        // example, primary_btn goes to slot 3, which the constructor casts to a button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.message, 2);
        sViewsWithIds.put(com.valsaro.syncuptag.R.id.primary_btn, 3);
        sViewsWithIds.put(com.valsaro.syncuptag.R.id.secondary_btn, 4);
        sViewsWithIds.put(com.valsaro.syncuptag.R.id.third_btn, 5);
    }

    private final ConstraintLayout rootLayout;

    public ThreeButtonDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 and the five id-mapped views at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ThreeButtonDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. The parent takes the message from slot 2 first and the title from
        // slot 1 last, so slot numbers do not follow parameter order.
        super(bindingComponent, root, 0
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[2]
            , (com.valsaro.syncuptag.widgets.CustomButton) bindings[3]
            , (com.valsaro.syncuptag.widgets.CustomButton) bindings[4]
            , (com.valsaro.syncuptag.widgets.CustomButton) bindings[5]
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag; setRootTag then records this binding on the root so
        // DataBindingUtil can return it for that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the starting all-ones value with a single bit; any nonzero value means
                // a pass is pending.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
            // Nothing is bound to views, so a pass only resets the flags, after which
            // hasPendingBindings returns false.
            this.dirtyFlags = 0;
        }
    }

    // starts with every bit set so the first pass counts as pending
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
