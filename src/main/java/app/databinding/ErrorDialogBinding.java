/*
 * Binds an error dialog layout that has no variables or observed fields. mapBindings gathers eight
 * views into an array; the constructor passes seven of them to the superclass and keeps the root.
 * The dirty bits only record that a pass is pending, and executeBindings clears them without
 * touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public class ErrorDialogBinding extends ThreeButtonDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includeMap = null;
    /**
     * Slots 1 to 7 come from view ids and cover the image, title, message, device text and three
     * buttons. Slot 0 is the root, reached by its tag instead.
     */
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.imv_error, 1);
        viewIdMap.put(R.id.title, 2);
        viewIdMap.put(R.id.message, 3);
        viewIdMap.put(R.id.device_imeis, 4);
        viewIdMap.put(R.id.primary_btn, 5);
        viewIdMap.put(R.id.secondary_btn, 6);
        viewIdMap.put(R.id.third_btn, 7);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyBits;

    public ErrorDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8,
                includeMap, viewIdMap));
    }

    private ErrorDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in an order unlike the slots: device text 4, image 1,
        // message 3, buttons 5 to 7, then title 2. A change here must keep each slot paired with
        // the parameter of the same role, or the casts fail or fields point at the wrong views.
        super(bindingComponent, root, 0
                , (CustomFontTextView) bindings[4]
                , (ImageView) bindings[1]
                , (CustomFontTextView) bindings[3]
                , (CustomButton) bindings[5]
                , (CustomButton) bindings[6]
                , (CustomButton) bindings[7]
                , (CustomFontTextView) bindings[2]);
        this.dirtyBits = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((null));
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyBits != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit 1 means pending. Setting it and calling requestRebind schedules one
            // pass, which only resets the bits.
            this.dirtyBits = 1L;
        }

        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyBits = 0L;
        }
    }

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
