/*
 * Binds the error-tag dialog layout. The constructor collects its six views from the inflated
 * root, wraps two click handlers and marks everything dirty, so the first executeBindings pass
 * attaches the handlers to the buttons. Clicks come back through onClick, which reads the current
 * activity listener at click time and calls onCancel or onConfirm on it. The setters,
 * hasPendingBindings and executeBindings share mDirtyFlags under synchronized(this), and only the
 * invalidate-all bit 0x4 makes executeBindings touch views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.activity.ActionListener;
import com.valsaro.syncuptag.viewmodel.ResultViewModel;
import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomFontTextView;
import callback.ClickHandler;

public class ErrorTagBindingImpl extends LoginDialogBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps layout ids to slots in the bindings array. Slots 0 to 2 have no entry, so
        // mapBindings locates those views through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.errorTagImageView, 3);
        sViewsWithIds.put(R.id.errorTagLabel, 4);
        sViewsWithIds.put(R.id.errorTagDescription, 5);
    }

    // views
    @NonNull
    private final NestedScrollView scrollView;
    @androidx.annotation.Nullable
    private final View.OnClickListener onBackClickListener;
    @androidx.annotation.Nullable
    private final View.OnClickListener onRetryClickListener;

    public ErrorTagBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the length of the bindings array, one slot for each view index 0 to 5 that the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ErrorTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CustomFontTextView) bindings[5]
                , (ImageView) bindings[3]
                , (CustomFontTextView) bindings[4]
                , (CustomButton) bindings[2]
                , (CustomButton) bindings[1]
        );
        // The buttons and the scroll view were located by their binding tags, so those tags are
        // reset to null once the references are held.
        this.positiveButton.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.negativeButton.setTag(null);
        setRootTag(root);
        // listeners
        onBackClickListener = new ClickHandler(this, 1);
        // The ids given to the two ClickHandlers are the sourceId values that onClick switches on:
        // 1 leads to onCancel and 2 leads to onConfirm.
        onRetryClickListener = new ClickHandler(this, 2);
        // Must run after both listener fields are assigned, because the pass it schedules installs
        // them on the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any pending bits are replaced by the invalidate-all
            // bit alone, which is the bit executeBindings checks.
            mDirtyFlags = 0x4L;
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
    public void setActivity(@androidx.annotation.Nullable ActionListener Activity) {
        this.activity = Activity;
        synchronized (this) {
            // Bit 0x1 makes a rebind pending, but executeBindings only acts on 0x4, so that pass
            // clears the flags and leaves the listeners as they are. Example: clean flags become
            // 0x1, and 0x1 & 0x4 is 0. A new activity still takes effect, because onClick reads
            // the field on every click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable ResultViewModel ViewModel) {
        // Only stores the reference. No dirty bit is set and no rebind is requested.
        this.viewModel = ViewModel;
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            // activity.onCancel()
            case 1: {
                // Read once into a local, so the null check and the call use the same reference
                // even if setActivity runs in between.
                ActionListener activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onCancel();
                }
                break;
            }
            // activity.onConfirm()
            case 2: {
                ActionListener activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onConfirm();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means bits set by a setter while views are being
            // updated stay for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x4L) != 0) {
            // The retry listener (id 2, onConfirm) goes on positiveButton, and the back listener
            // (id 1, onCancel) goes on negativeButton.
            this.positiveButton.setOnClickListener(this.onRetryClickListener);
            this.negativeButton.setOnClickListener(this.onBackClickListener);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
