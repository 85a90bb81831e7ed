/*
 * Binds an overview screen of seventeen views whose only dynamic behavior is one click target. The
 * constructor gathers the views, creates a single ClickHandler and invalidates, so the first
 * executeBindings pass puts that handler on imageOne. A click is routed to onClick, which calls
 * onAction on whatever fragment listener is set at that moment. The setter, hasPendingBindings and
 * executeBindings share mDirtyFlags under synchronized(this), and only bit 0x2, set by
 * invalidateAll, causes any view work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.fragment.SingleActionListener;
import com.valsaro.syncuptag.widgets.CustomFontTextView;
import callback.ClickHandler;

public class InfyPodOverviewBinding extends ProfileBaseBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Fifteen ids map to slots 2 to 16. Slots 0 and 1 have no entry here and are located by
        // their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_infy_pod, 2);
        sViewsWithIds.put(R.id.separator_header_infypod, 3);
        sViewsWithIds.put(R.id.overview_title, 4);
        sViewsWithIds.put(R.id.imv_light_sensor_graphic, 5);
        sViewsWithIds.put(R.id.tv_usage_description, 6);
        sViewsWithIds.put(R.id.imv_overview_step_one, 7);
        sViewsWithIds.put(R.id.tv_overview_step_one, 8);
        sViewsWithIds.put(R.id.imv_overview_two, 9);
        sViewsWithIds.put(R.id.tv_overview_step_two, 10);
        sViewsWithIds.put(R.id.working_procedure_title, 11);
        sViewsWithIds.put(R.id.imv_location_history_usage, 12);
        sViewsWithIds.put(R.id.tv_usage, 13);
        sViewsWithIds.put(R.id.optimization_title, 14);
        sViewsWithIds.put(R.id.imv_optimization_graphic, 15);
        sViewsWithIds.put(R.id.tv_optimization_description, 16);
    }

    // views
    @androidx.annotation.Nullable
    private final View.OnClickListener onClickListener;

    public InfyPodOverviewBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots cover indexes 0 to 16, matching the highest index used in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private InfyPodOverviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[1]
                , (ImageView) bindings[5]
                , (ImageView) bindings[12]
                , (ImageView) bindings[15]
                , (ImageView) bindings[7]
                , (ImageView) bindings[9]
                , (CustomFontTextView) bindings[14]
                , (CustomFontTextView) bindings[4]
                , (View) bindings[3]
                , (CustomFontTextView) bindings[2]
                , (CustomFontTextView) bindings[16]
                , (CustomFontTextView) bindings[8]
                , (CustomFontTextView) bindings[10]
                , (CustomFontTextView) bindings[13]
                , (CustomFontTextView) bindings[6]
                , (CustomFontTextView) bindings[11]
        );
        // These two views were located by tag, so their tags are cleared once the references are
        // stored.
        this.rootLayout.setTag(null);
        this.imageOne.setTag(null);
        setRootTag(root);
        // listeners
        onClickListener = new ClickHandler(this, 1);
        // Runs after onClickListener is assigned, because the pass it schedules attaches that
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 0x2, the only bit executeBindings tests.
            mDirtyFlags = 0x2L;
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
    public void setFragment(@androidx.annotation.Nullable SingleActionListener Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            // executeBindings never tests 0x1, so this rebind only clears the flag. onClick picks
            // up the new fragment because it reads the field at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is not checked. The single handler was created with id 1, so every click here
        // means the same action.
        SingleActionListener fragment = this.fragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            // A click before setFragment, or after the fragment was set to null, does nothing.
            fragment.onAction();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Example: right after construction the flags are 0x2, so the listener is attached.
            // After setFragment alone they are 0x1, 0x1 & 0x2 is 0, and no view is touched.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            this.imageOne.setOnClickListener(this.onClickListener);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
