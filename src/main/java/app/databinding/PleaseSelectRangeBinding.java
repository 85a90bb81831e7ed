/*
 * Concrete binding, built on TextRowsBinding, for a layout with three clickable text rows and two
 * fixed labels. The constructor maps the inflated views into a six-slot array and passes five of
 * them up. It also tags the views and wires three ClickHandler listeners, whose ids 1 to 3 route
 * back to onClick. A long of dirty bits coordinates rebinding: invalidateAll and setViewModel set
 * bits and request a rebind, and executeBindings takes and clears them under the lock. Each click
 * forwards its id to the view model's emitIntEvent when one is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.viewmodel.InviteRedemptionViewModel;
import com.valsaro.syncuptag.widgets.CustomFontTextView;
import callback.ClickHandler;

public class PleaseSelectRangeBinding extends TextRowsBinding implements ClickHandler.Listener {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes= null;
    private static final SparseIntArray sViewIdMap;
    static {
        // Tells mapBindings to place the views with these two ids into slots 4 and 5 of the
        // bindings array.
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.pleaseSelectRange_label, 4);
        sViewIdMap.put(R.id.pleaseSelectRange_desc_label, 5);
    }
    /**
     * Slot 0 of the bindings array; in this class it is used only to clear its tag.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Each listener is a ClickHandler carrying a fixed source id, and onClick switches on that id.
     */
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener thirdClickListener;
    private final View.OnClickListener firstClickListener;
    // bit 0x1: view model changed, bit 0x2: full rebind requested
    private long pendingFlags = -1L;

    /**
     * The array has six slots: 0 for the root, 1 to 3 for the clickable rows, and 4 and 5 for the
     * labels listed in sViewIdMap.
     */
    public PleaseSelectRangeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewIdMap));
    }
    private PleaseSelectRangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable fields are tracked. Slot 5 is passed
        // before slot 4, so the parent's fourth text parameter gets the view mapped from the desc
        // label id.
        super(bindingComponent, root, 0
                , (CustomFontTextView) bindings[1]
                , (CustomFontTextView) bindings[2]
                , (CustomFontTextView) bindings[3]
                , (CustomFontTextView) bindings[5]
                , (CustomFontTextView) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Resets the tags of the root and the three bound rows once the views are held in fields.
        // setRootTag then associates this binding with the root view.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // listeners
        secondClickListener = new ClickHandler(this, 2);
        thirdClickListener = new ClickHandler(this, 3);
        firstClickListener = new ClickHandler(this, 1);
        // Replaces the initial all-ones pendingFlags with only the full-rebind bit 0x2, so the
        // first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public void setViewModel(InviteRedemptionViewModel viewModel) {
        // The field is written before the flag and rebind request, so any pass they trigger sees
        // the new model.
        this.viewModel = viewModel;
        synchronized(this) {
            // executeBindings reacts only to bit 0x2, so this bit alone attaches nothing. Clicks
            // still see the new model because onClick reads the field at click time.
            pendingFlags |= 0x1L;
        }
        // Notifies property-change listeners registered on this binding, using id 59.
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                InviteRedemptionViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;



                // The model is read at click time. A tap before setViewModel, or after it was set
                // to null, emits nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Each case emits its own id; a tap on the first row (id 1) calls
                    // emitIntEvent(1).
                    viewModel.emitIntEvent(1);
                }
                break;
            }
            case 2: {
                InviteRedemptionViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.emitIntEvent(2);
                }
                break;
            }
            case 3: {
                InviteRedemptionViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.emitIntEvent(3);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that arrives during binding
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        // Listeners are attached only on a full rebind, such as after invalidateAll. A dirty value
        // of 0x1 alone, from setViewModel, changes no views.
        if ((dirtyFlags & 0x2L) != 0) {
            this.titleText.setOnClickListener(firstClickListener);
            this.subtitleText.setOnClickListener(secondClickListener);
            this.actionText.setOnClickListener(thirdClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, and again after any
            // setter or invalidateAll, until bindings run.
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending 0x1 bit is dropped; the full rebind covers it.
            pendingFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // With a local field count of 0, no observable field is registered, so there is never a
        // change to handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
