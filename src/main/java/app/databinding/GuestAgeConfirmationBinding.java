/*
 * Binds a scrolling confirmation screen whose three tagged text views each post a distinct int
 * event to a GuestAgeConfirmationViewModel. The constructor maps six views, clears tags and calls
 * invalidateAll(). Its bit makes executeBindings() attach three ClickHandler listeners with ids 1,
 * 2 and 3. onClick forwards each id to postIntEvent() on the view model stored by setViewModel(),
 * reading it at tap time, so the view model can change later without rebinding listeners. The
 * dirty flags are read and written only under the binding's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;

import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.viewmodel.GuestAgeConfirmationViewModel;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public class GuestAgeConfirmationBinding extends BaseViewModelBinding implements ClickHandler.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only the header and message get id slots, 4 and 5. Slots 1 to 3 hold the tagged text views
     * that become clickable, and slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.guestAgeConfirmation_textview_header, 4);
        sViewsWithIds.put(R.id.guestAgeConfirmation_textview_message, 5);
    }

    private final NestedScrollView root;

    private final View.OnClickListener thirdClickListener;

    private final View.OnClickListener firstClickListener;

    private final View.OnClickListener secondClickListener;

    /**
     * All bits set at first, so the binding reports pending work until invalidateAll() sets the
     * flags to exactly 2.
     */
    private long dirtyFlags = -1L;

    public GuestAgeConfirmationBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root, three tagged text views and the two id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private GuestAgeConfirmationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CustomFontTextView) bindings[1], (CustomFontTextView) bindings[2], (CustomFontTextView) bindings[3], (CustomFontTextView) bindings[4], (CustomFontTextView) bindings[5]);
        // Clears the markers mapBindings used to locate these views.
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        this.textThird.setTag(null);
        this.root = (NestedScrollView) bindings[0];
        this.root.setTag(null);
        // Ties this binding to the root view so it can be found from that view.
        setRootTag(root);
        // Each handler's id is what onClick switches on. For example, a tap on textThird goes
        // through the handler with id 3 and ends in postIntEvent(3).
        this.thirdClickListener = new ClickHandler(this, 3);
        this.firstClickListener = new ClickHandler(this, 1);
        this.secondClickListener = new ClickHandler(this, 2);
        // Sets the flags to 2 and schedules the first pass that attaches all three listeners.
        invalidateAll();
    }

    /**
     * Always false: with a local field count of 0, no observable is registered to report changes.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(GuestAgeConfirmationViewModel viewModel) {
        // Bit 0 marks the view model, but executeBindings() never tests it, because onClick reads the field at
        // tap time.
        this.mViewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        // Uses property id 59, the same id QrImeiSuccessBinding.setViewModel notifies.
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    /**
     * Each source id posts the same number it carries: 1, 2 or 3. If the view model is null the
     * tap is dropped, and any other id does nothing.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        GuestAgeConfirmationViewModel viewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        switch(sourceId) {
            case 1:
                viewModelJavaLangObjectNull = (viewModel) != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.postIntEvent(1);
                }
                break;
            case 2:
                viewModelJavaLangObjectNull = (viewModel) != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.postIntEvent(2);
                }
                break;
            case 3:
                viewModelJavaLangObjectNull = (viewModel) != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.postIntEvent(3);
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        // Copy and clear under the lock so bits set by a concurrent setter are kept for the next
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 1 (value 2), which invalidateAll() sets, attaches the three listeners. A view model change
        // re-attaches nothing.
        if ((dirtyFlags & 2L) != 0) {
            this.textFirst.setOnClickListener(this.firstClickListener);
            this.textSecond.setOnClickListener(this.secondClickListener);
            this.textThird.setOnClickListener(this.thirdClickListener);
        }
    }

    /**
     * Looks only at this binding's own flags; any nonzero value means pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overwrites all bits with 2, discarding any view model bit, which executeBindings() ignores
     * in any case.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
