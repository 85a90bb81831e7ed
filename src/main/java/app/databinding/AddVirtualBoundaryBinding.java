/*
 * Binds a layout of five views under a ConstraintLayout root and hands them to
 * ImageGuidelineBinding in that class's parameter order. It has no variables and no observable
 * fields, so its rebind cycle only moves the dirty flag between 0x1 and zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;

public class AddVirtualBoundaryBinding extends ImageGuidelineBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings fills. Slot 0 is left for the root
     * layout, so the ids take slots 1 to 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guideLineLeft, 1);
        sViewsWithIds.put(R.id.guideLineRight, 2);
        sViewsWithIds.put(R.id.addVirtualBoundary_imageView_placeArtWork, 3);
        sViewsWithIds.put(R.id.addVirtualBoundary_textView_header, 4);
        sViewsWithIds.put(R.id.addVirtualBoundary_textView_body, 5);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout rootLayout;

    public AddVirtualBoundaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
            // Six is the bindings array length: the root plus the five mapped ids.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AddVirtualBoundaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The zero is the number of observable fields this binding registers. The casts take
            // slots 3, 5, 4, 1 and 2 to match the superclass parameter order.
            super(bindingComponent, root, 0
            , (com.valsaro.syncuptag.widgets.CustomImage) bindings[3]
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[5]
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding as the root view's tag so the binding can be looked up from the
        // view.
        setRootTag(root);
        invalidateAll();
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view takes a value from a variable, so executing only marks the binding clean.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
