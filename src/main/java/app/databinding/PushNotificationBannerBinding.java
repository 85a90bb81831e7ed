/*
 * Binds a push notification banner whose button dismisses it through the fragment listener. The
 * constructor maps four views, wraps a ClickHandler around the dismiss code and invalidates, so
 * the first executeBindings attaches it to the button. setFragment sets bit 0x1 and invalidateAll
 * sets 0x2; only 0x2 attaches the listener, and onClick reads the fragment at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import com.valsaro.syncuptag.R;

public class PushNotificationBannerBinding extends SafeZoneButtonBinding implements ClickHandler.Listener {

    private static final int ACTION_DISMISS = 1;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Title and description are found by id at slots 2 and 3; slot 0 (container) and slot 1
        // (button) come from tags.
        sViewsWithIds.put(R.id.push_notification_banner_title, 2);
        sViewsWithIds.put(R.id.push_notification_banner_desc, 3);
    }

    /**
     * Built in the constructor with ACTION_DISMISS before invalidateAll runs.
     */
    private final android.view.View.OnClickListener mDismissCallback;

    private long mDirtyFlags = -1L;

    public PushNotificationBannerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setFragment(com.valsaro.syncuptag.fragment.ScreenActionListener Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // The source id is not consulted: every click calls onDismiss as long as a fragment is
        // set.
        com.valsaro.syncuptag.fragment.ScreenActionListener fragment = this.fragment;
        boolean fragmentJavaLangObjectNull = false;

        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.onDismiss();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x2, so a fragment change does not reattach; none is needed,
        // since onClick reads the field each time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.safeZoneButton.setOnClickListener(mDismissCallback);
        }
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
                // Assigns rather than ORs, leaving 0x2 alone pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private PushNotificationBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed slots; arguments follow the base constructor's order, so the description
        // at slot 3 comes before the title at slot 2.
        super(bindingComponent, root, 0
            , (com.valsaro.syncuptag.widgets.CustomButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[3]
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[2]
            );
        this.safeZoneButton.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Built before invalidateAll, so the first pass attaches a non-null listener.
        mDismissCallback = new ClickHandler(this, ACTION_DISMISS);
        invalidateAll();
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
