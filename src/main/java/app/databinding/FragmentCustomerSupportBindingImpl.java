/*
 * Wraps a customer-support screen whose content is all static. The constructor maps eleven slots
 * from the inflated tree: the ScrollView root at index 0 and the ten listed ids at 1 to 10. It
 * passes them to the superclass in that constructor's parameter order, not in slot order. The flag
 * cycle is one initial mark, set by invalidateAll and cleared by executeBindings, with no view
 * updates in between.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;

public class FragmentCustomerSupportBindingImpl extends CustomerSupportBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here must match the casts in the private constructor. For example, the
     * customerSupportDog image is slot 1 and is passed as the second view argument.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ScrollView mboundView0;

    static {
        sViewsWithIds.put(R.id.customerSupportDog, 1);
        sViewsWithIds.put(R.id.for_us_care, 2);
        sViewsWithIds.put(R.id.us_care_number, 3);
        sViewsWithIds.put(R.id.for_international_care, 4);
        sViewsWithIds.put(R.id.international_care_number, 5);
        sViewsWithIds.put(R.id.international_care_description, 6);
        sViewsWithIds.put(R.id.call_us_tty, 7);
        sViewsWithIds.put(R.id.tty_service_description, 8);
        sViewsWithIds.put(R.id.tty_care_number, 9);
        sViewsWithIds.put(R.id.tty_hours, 10);
    }

    public FragmentCustomerSupportBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
            final View root) {
        // 11 slots: the root plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentCustomerSupportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            android.view.View root,
            Object[] bindings) {
        // Zero observed fields, so no observable change can mark this binding dirty after
        // construction.
        super(bindingComponent, root, 0
                , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[7]
                , (android.widget.ImageView) bindings[1]
                , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[4]
                , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[2]
                , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[6]
                , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[5]
                , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[9]
                , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[10]
                , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[8]
                , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[3]
        );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves 0x1 set, so the first executeBindings pass is still pending when the constructor
        // returns.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a pass does; hasPendingBindings then returns false until
            // invalidateAll sets the bit again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag bits: 0x1 initial binding
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Every id is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
