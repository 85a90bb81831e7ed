/*
 * Binds a static information screen. The constructor locates two guidelines, twelve text views and
 * the root scroll view, then hands them to the superclass. The rebind cycle has nothing to set,
 * because no expressions or variables feed these views. invalidateAll marks one dirty bit and
 * requests a rebind, hasPendingBindings reports whether that bit is set, and executeBindings only
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public class AboutGuestSharingBindingImpl extends GuidelineTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the array that mapBindings fills. Slots 1 to 14 come from
     * here, and slot 0, the root scroll view, is the one slot this map does not supply.
     */
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.aboutGuestSharingScreen_guideLine_left, 1);
        viewIds.put(R.id.aboutGuestSharingScreen_guideLine_right, 2);
        viewIds.put(R.id.aboutGuestSharingScreen_textView_whatIsSharingTitle, 3);
        viewIds.put(R.id.aboutGuestSharingScreen_textView_whatIsSharingDes, 4);
        viewIds.put(R.id.aboutGuestSharingScreen_textView_benefitsSharingTitle, 5);
        viewIds.put(R.id.aboutGuestSharingScreen_textView_benefitsSharingDes, 6);
        viewIds.put(R.id.aboutGuestSharingScreen_textView_howToUseSharingTitle, 7);
        viewIds.put(R.id.aboutGuestSharingScreen_textView_howToUseSharingDes, 8);
        viewIds.put(R.id.aboutGuestSharingScreen_textView_canITurnSharingTitle, 9);
        viewIds.put(R.id.aboutGuestSharingScreen_textView_canITurnSharingDes, 10);
        viewIds.put(R.id.aboutGuestSharingScreen_textView_hmouTitle, 11);
        viewIds.put(R.id.aboutGuestSharingScreen_textView_hmouDes, 12);
        viewIds.put(R.id.aboutGuestSharingScreen_textView_ciiouTitle, 13);
        viewIds.put(R.id.aboutGuestSharingScreen_textView_ciiouDes, 14);
    }

    // views
    private final NestedScrollView scrollView;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending even before the
     * constructor's invalidateAll narrows it to 0x1. Zero means nothing is left to bind.
     */
    private long mDirtyFlags = -1L;

    public AboutGuestSharingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size 15 must exceed the largest index in viewIds, which is 14, or that view
        // would have no slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, viewIds));
    }

    private AboutGuestSharingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so each cast must line
        // up with its parameter. For example, slot 6 (the benefits description id) is passed
        // before slot 5 (the benefits title id). The local field count of 0 means no observable is
        // ever registered.
        super(bindingComponent, root, 0
                , (Guideline) bindings[1]
                , (Guideline) bindings[2]
                , (CustomFontTextView) bindings[6]
                , (CustomFontTextView) bindings[5]
                , (CustomFontTextView) bindings[10]
                , (CustomFontTextView) bindings[9]
                , (CustomFontTextView) bindings[14]
                , (CustomFontTextView) bindings[13]
                , (CustomFontTextView) bindings[12]
                , (CustomFontTextView) bindings[11]
                , (CustomFontTextView) bindings[8]
                , (CustomFontTextView) bindings[7]
                , (CustomFontTextView) bindings[4]
                , (CustomFontTextView) bindings[3]
        );
        this.scrollView = (NestedScrollView) bindings[0];
        // Clears the layout tag that mapBindings read to find the root view.
        this.scrollView.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding(root) can return
        // it later.
        setRootTag(root);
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
        // Nothing observable is registered, so there is never a change to record or a rebind to
        // request.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind, because no view here takes a bound value.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
