/*
 * Concrete binding for a loading screen with an animation and two text views inside a constraint
 * root. It passes the root from slot 0 to the parent constructor, then works with it through
 * rootLayout. There are no bound expressions, so a rebind only clears its flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;

public class VirtualBoundaryLoadingBindingImpl extends VirtualBoundaryAnimationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The animation and the two texts take slots 1 to 3; slot 0 is the root.
        sViewsWithIds.put(R.id.virtual_boundary_loading_animation, 1);
        sViewsWithIds.put(R.id.virtualBoundaryText, 2);
        sViewsWithIds.put(R.id.virtualBoundaryTextDescription, 3);
    }

    public VirtualBoundaryLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VirtualBoundaryLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here slot order and parameter order match: root, animation, title text, description
        // text.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[2]
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2 rather than 0x1; any nonzero value still counts as pending.
                dirtyFlags = 0x2L;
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
            // With no bound expressions, a pass only resets the flags to zero.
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
