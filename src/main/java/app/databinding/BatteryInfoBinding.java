/*
 * Makes a tap on secondIcon call onAction on the attached SingleActionListener. The constructor
 * maps the inflated views into a 16-slot array, hands them to SettingsScreenBinding, creates one
 * ClickHandler with source id 1 and calls invalidateAll. The first executeBindings sees bit 0x2
 * and attaches that handler. Later fragment changes set only bit 0x1, because onClick reads
 * mSettingsFragment at tap time rather than at bind time. The dirty-flag word is read and written
 * under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.fragment.SingleActionListener;
import callback.ClickHandler;

public class BatteryInfoBinding extends SettingsScreenBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to array slots 3 through 15. Slots 0 to 2 (the root layout, secondIcon
     * and the inner ConstraintLayout) are not listed here; mapBindings fills them from their
     * binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vb_info_steps, 3);
        sViewsWithIds.put(R.id.title_infy_pod, 4);
        sViewsWithIds.put(R.id.separator_header_infypod, 5);
        sViewsWithIds.put(R.id.frequency_title, 6);
        sViewsWithIds.put(R.id.imv_frequncy_graphic, 7);
        sViewsWithIds.put(R.id.tv_location_frequency_description, 8);
        sViewsWithIds.put(R.id.quick_tracking_title, 9);
        sViewsWithIds.put(R.id.quick_tracking_description, 10);
        sViewsWithIds.put(R.id.virtual_boundary_title, 11);
        sViewsWithIds.put(R.id.imv_virtual_boundary_graphic, 12);
        sViewsWithIds.put(R.id.tv_battery_life_title, 13);
        sViewsWithIds.put(R.id.imv_battery_life_graphic, 14);
        sViewsWithIds.put(R.id.tv_battery_life_description, 15);
    }

    /**
     * Bit 0x1 marks a new settings fragment and bit 0x2 a full invalidation; only 0x2 changes
     * anything in the views.
     */
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mBoundView0;
    @Nullable
    private final View.OnClickListener mClickCallback;

    public BatteryInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16,
            sIncludes, sViewsWithIds));
    }

    private BatteryInfoBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
            (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[6], (android.widget.ImageView) bindings[14],
            (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[7],
            (android.widget.ImageView) bindings[12], (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[10],
            (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[9], (android.view.View) bindings[5],
            (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[4], (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[15],
            (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[13], (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[8],
            (android.view.View) bindings[3], (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[11]);
        // Set to all ones first, then replaced with exactly 0x2 by invalidateAll at the end of the
        // constructor.
        mDirtyFlags = -1L;
        rootLayout.setTag(null);
        secondIcon.setTag(null);
        mBoundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        mBoundView0.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback = new ClickHandler(this, 1);
        // Must come after the handler is created, since the rebind it schedules attaches
        // mClickCallback to secondIcon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than OR-ing into them: 0x2 alone redoes every binding this
        // class has, so any pending 0x1 can be dropped.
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
    public void setSettingsFragment(@Nullable SingleActionListener SettingsFragment) {
        // The field is written outside the lock; only the dirty bit is guarded.
        this.mSettingsFragment = SettingsFragment;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Notifies property observers and then asks for a rebind, even though executeBindings does
        // not act on bit 0x1.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no change is ever
        // accepted.
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * sourceId is not checked because this class creates only the handler with id 1. A null
     * fragment makes the tap a no-op.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // settingsFragment
        SingleActionListener settingsFragment = this.mSettingsFragment;
        // settingsFragment != null
        boolean settingsFragmentJavaLangObjectNull = (settingsFragment) != (null);

        if (settingsFragmentJavaLangObjectNull) {


            settingsFragment.onAction();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter that runs during binding
        // leaves a fresh bit for the next pass instead of being cleared unseen.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x2, so the listener is attached. After
        // setSettingsFragment alone they are 0x1, 0x1 & 0x2 is 0, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.secondIcon.setOnClickListener(mClickCallback);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
