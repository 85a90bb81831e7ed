/*
 * Binds a dialog layout with a header image, a title, three message text views, an option checkbox
 * and four buttons. Like the other fixed layouts here, it collects the views once in the
 * constructor and sets nothing during rebinds. Its dirty flag only records that a rebind was
 * requested and has not yet run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public class AlertDialogBindingImpl extends SyncUpTagDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ten dialog view ids to slots 1 to 10. Slot 0 is the root ConstraintLayout, which is
     * not in this map.
     */
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.imageHeader, 1);
        viewIds.put(R.id.title, 2);
        viewIds.put(R.id.message, 3);
        viewIds.put(R.id.subDetailMessage, 4);
        viewIds.put(R.id.styledMessageTextview, 5);
        viewIds.put(R.id.cbOption, 6);
        viewIds.put(R.id.btnPrimary, 7);
        viewIds.put(R.id.btnSecondary, 8);
        viewIds.put(R.id.btnNeutral, 9);
        viewIds.put(R.id.btnPreset, 10);
    }

    // views
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set. The constructor's invalidateAll then sets it to 0x1, and
     * executeBindings returns it to zero.
     */
    private long mDirtyFlags = -1L;

    public AlertDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots cover the root at index 0 plus the ten mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, viewIds));
    }

    private AlertDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order. Slots 9 and 10 (the neutral and preset
        // button ids) come first, then 7 and 8 (primary and secondary), then the checkbox at 6,
        // the image at 1, and the text views 3, 5, 4 and 2. Moving one argument swaps two views of
        // the same type silently.
        super(bindingComponent, root, 0
                , (Button) bindings[9]
                , (Button) bindings[10]
                , (Button) bindings[7]
                , (Button) bindings[8]
                , (CheckBox) bindings[6]
                , (ImageView) bindings[1]
                , (CustomFontTextView) bindings[3]
                , (CustomFontTextView) bindings[5]
                , (CustomFontTextView) bindings[4]
                , (CustomFontTextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Drops the layout tag that was used to locate the root during mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first binding pass, so hasPendingBindings is true until executeBindings
        // runs.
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
        // The local field count is 0, so no observable can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view takes a bound value, so resetting the flag completes the pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
