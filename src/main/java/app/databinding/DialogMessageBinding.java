/*
 * Binds a message dialog layout that has no variables or observed fields. It locates the root and
 * four text views and hands the text views to its superclass. The dirty bits only track whether a
 * pass is pending, and executeBindings just clears them because there are no expressions to
 * evaluate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public class DialogMessageBinding extends DeviceLocationOffDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includeMap = null;
    /**
     * Slots 1 to 4 come from view ids. Slot 0, the root, is absent, and its tag is cleared in the
     * constructor.
     */
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(R.id.message, 2);
        viewIdMap.put(com.valsaro.syncuptag.R.id.primary_tv, 3);
        viewIdMap.put(com.valsaro.syncuptag.R.id.secondary_tv, 4);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyBits;

    public DialogMessageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
                includeMap, viewIdMap));
    }

    private DialogMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. Slots are passed in the order
        // message, primary, secondary, title, which differs from the slot numbers.
        super(bindingComponent, root, 0
                , (CustomFontTextView) bindings[2]
                , (CustomFontTextView) bindings[3]
                , (CustomFontTextView) bindings[4]
                , (CustomFontTextView) bindings[1]);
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
            // Bit 1 is the only bit used. It marks a pending pass, so hasPendingBindings returns
            // true until executeBindings runs.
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
