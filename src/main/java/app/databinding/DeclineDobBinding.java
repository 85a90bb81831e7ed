/*
 * Binds a scrolling error screen (image, title, message, action button) to a DeclineDobListener.
 * The constructor maps six views, clears their binding tags and calls invalidateAll(). That makes
 * the first executeBindings() attach two ClickHandler listeners: the action button reports id 1
 * and the title text reports id 2. onClick turns those ids into onAccept() and onDecline() on
 * whichever fragment setFragment() last stored, so the fragment can be set or swapped without
 * reattaching listeners. The dirty flags are read and written only under the binding's own lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;

import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.fragment.DeclineDobListener;
import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public class DeclineDobBinding extends BaseFragmentBinding implements ClickHandler.Listener {
    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps the error image, title and message ids to slots 3, 4 and 5. mapBindings puts the root
     * in slot 0 and the two tagged views, the button and a text view, in slots 1 and 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.declineDob_image_error, 3);
        sViewsWithIds.put(R.id.declineDob_text_errorTitle, 4);
        sViewsWithIds.put(R.id.declineDob_text_errorMessage, 5);
    }

    private final NestedScrollView root;

    private final View.OnClickListener firstClickListener;

    private final View.OnClickListener secondClickListener;

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll() narrows it to 2.
     */
    private long dirtyFlags = -1L;

    public DeclineDobBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root, the two tagged views and the three id-mapped views above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DeclineDobBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CustomFontTextView) bindings[2], (CustomButton) bindings[1], (ImageView) bindings[3], (CustomFontTextView) bindings[5], (CustomFontTextView) bindings[4]);
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.textTitle.setTag(null);
        this.actionButton.setTag(null);
        this.root = (NestedScrollView) bindings[0];
        this.root.setTag(null);
        // Ties this binding to its root view so it can be looked up from that view later.
        setRootTag(root);
        // Each ClickHandler carries the id that onClick switches on. executeBindings() gives id 1
        // to the action button and id 2 to the title text.
        this.firstClickListener = new ClickHandler(this, 1);
        this.secondClickListener = new ClickHandler(this, 2);
        // Sets the flags to 2 and schedules the first pass, which attaches both listeners.
        invalidateAll();
    }

    /**
     * Always false, because the local field count is 0 and no observable is ever registered, so
     * nothing can trigger a rebind through this path.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setFragment(DeclineDobListener fragment) {
        this.mFragment = fragment;
        synchronized(this) {
            // Bit 0 marks the fragment, but executeBindings() never tests it. onClick reads the field at tap
            // time instead.
            this.dirtyFlags |= 1L;
        }
        // Uses the same property id, 13, as QrImeiSuccessBinding.setFragment.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * The fragment is read at tap time. Id 1 calls onAccept() and id 2 calls onDecline(). If no
     * fragment is set, or any other id arrives, the tap does nothing.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        DeclineDobListener fragment = this.mFragment;
        boolean fragmentJavaLangObjectNull = false;
        switch(sourceId) {
            case 1:
                fragmentJavaLangObjectNull = (fragment) != null;
                if (fragmentJavaLangObjectNull) {
                    fragment.onAccept();
                }
                break;
            case 2:
                fragmentJavaLangObjectNull = (fragment) != null;
                if (fragmentJavaLangObjectNull) {
                    fragment.onDecline();
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock. A setter that runs during the pass then sets its bit
        // on the cleared value and is handled by the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 1, set by invalidateAll(), installs both listeners together. A fragment change alone re-attaches
        // nothing.
        if ((dirtyFlags & 2L) != 0) {
            this.textTitle.setOnClickListener(this.secondClickListener);
            this.actionButton.setOnClickListener(this.firstClickListener);
        }
    }

    /**
     * Checks only this binding's own flags; any set bit counts as pending.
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
     * Replaces every bit with 2, dropping a fragment bit set earlier. executeBindings() never
     * reads that bit anyway.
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
