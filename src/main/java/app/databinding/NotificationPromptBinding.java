/*
 * Binds a scrollable prompt whose single action button calls onDismissed on a DismissListener
 * fragment. The button's listener is attached in executeBindings on a full invalidation (0x4).
 * setFragment marks 0x1 and requests a rebind, but only onClick reads the fragment, and only when
 * a click arrives.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.fragment.DismissListener;
import com.valsaro.syncuptag.viewmodel.ValueViewModel;

import callback.ClickHandler;

public class NotificationPromptBinding extends PageBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root scroll view and slot 1 the action button, both found without an id entry.
     * The ids take slots 2 to 4, giving the array length of 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bellImage, 2);
        sViewsWithIds.put(R.id.allowPushNotificationTextView, 3);
        sViewsWithIds.put(R.id.pushNotificationContent, 4);
    }
    private long mDirtyFlags = -1L;
    // views
    private final NestedScrollView scrollView;
    // listeners
    private final View.OnClickListener onClickListener1;

    public NotificationPromptBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NotificationPromptBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // No observable fields are registered. Slots 3, 2, 1 and 4 go to PageBinding in its
            // parameter order.
            super(bindingComponent, root, 0
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.valsaro.syncuptag.widgets.CustomButton) bindings[1]
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[4]
            );
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        onClickListener1 = new ClickHandler(this, 1);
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
            // 0x4 is the only bit executeBindings tests, so this assignment is what attaches the
            // button listener.
            mDirtyFlags = 0x4L;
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
        public void setFragment(DismissListener fragment) {
            this.fragment = fragment;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Sends the property change with id 13 to this binding's observers before the rebind
            // is requested.
            notifyPropertyChanged(13);
            super.requestRebind();
        }
        @Override
        public void setViewModel(ValueViewModel viewModel) {
            // Stores the view model only. No bit is set and no rebind is requested, and
            // executeBindings does not read it.
            this.viewModel = viewModel;
        }

        @Override
        public final void onClick(int localFieldId, View view) {
            DismissListener fragment = this.fragment;
            // fragment != null
            if (fragment != null) {
                fragment.onDismissed();
            }
        }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Setting the fragment (0x1) does not match this mask, so the listener is attached only
        // after invalidateAll.
        if ((dirtyFlags & 0x4) != 0) {
            actionButton.setOnClickListener(onClickListener1);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
