/*
 * Makes a tap on a banner's CustomButton call onConfirmed on the attached SettingsMenuHandler. The
 * constructor maps five views into slots (the root at 0, the button at 1, the rest from view ids)
 * and passes them to DetailSectionBinding. It then creates one ClickHandler with source id 1 and
 * calls invalidateAll, so the first executeBindings attaches that handler. The handler reads
 * mDetailFragment on each tap, so setDetailFragment only stores the listener and marks bit 0x1,
 * which executeBindings does not act on.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.fragment.SettingsMenuHandler;
import callback.ClickHandler;

public class PushBannerBinding extends DetailSectionBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.push_notification_banner_layout, 2);
        sViewsWithIds.put(R.id.push_notification_banner_title, 3);
        sViewsWithIds.put(R.id.push_notification_banner_desc, 4);
    }

    /**
     * 0x1 marks a new fragment and 0x2 a full invalidation; only 0x2 is tested in executeBindings.
     */
    private long mDirtyFlags;

    @Nullable
    private final View.OnClickListener mClickCallback;

    public PushBannerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
            sIncludes, sViewsWithIds));
    }

    private PushBannerBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // The root ConstraintLayout at slot 0 goes to the superclass rather than a private field
        // here.
        super(bindingComponent, root, 0, (com.valsaro.syncuptag.widgets.CustomButton) bindings[1],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[4],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[2], (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[3]);
        mDirtyFlags = -1L;
        actionButton.setTag(null);
        headerLayout.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback = new ClickHandler(this, 1);
        // Runs after the handler exists, because the 0x2 pass it schedules attaches that handler
        // to actionButton.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setDetailFragment(@Nullable SettingsMenuHandler DetailFragment) {
        // The fragment is written outside the lock; only the dirty bit is guarded.
        this.mDetailFragment = DetailFragment;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * A null fragment turns the tap into a no-op. sourceId is not checked because only id 1 is
     * ever created.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // detailFragment
        SettingsMenuHandler detailFragment = this.mDetailFragment;
        // detailFragment != null
        boolean detailFragmentJavaLangObjectNull = (detailFragment) != (null);

        if (detailFragmentJavaLangObjectNull) {


            detailFragment.onConfirmed();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: construction leaves 0x2, so the listener is attached. A later setDetailFragment
        // leaves 0x1, 0x1 & 0x2 is 0, and nothing is reassigned.
        if ((dirtyFlags & 0x2L) != 0) {

            this.actionButton.setOnClickListener(mClickCallback);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
