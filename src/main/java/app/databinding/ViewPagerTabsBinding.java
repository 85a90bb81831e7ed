/*
 * Connects a ViewPager2 and a TabLayout through a pager adapter supplied by the fragment variable,
 * at a selected position. setPosition and setFragment each record a dirty bit and request a
 * rebind. executeBindings then unboxes the position, asks the fragment for its adapter, and hands
 * the pager, adapter, position and tab layout to bindTabLayoutWithDeviceAdapter. Any of the three
 * flag bits, including invalidate-all from the constructor, triggers that same call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.geo.ViewBindingAdaptersKt;

import com.google.android.material.tabs.TabLayout;
import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.adapter.ScanOrManualPagerAdapter;
import com.valsaro.syncuptag.fragment.ScanOrManualAdapterProvider;

public class ViewPagerTabsBinding extends TabsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the tab layout has an id entry. Slots 0 and 1, the root and the pager, are found by
        // tags, which the constructor clears.
        sViewsWithIds.put(R.id.tabLayout, 2);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ViewPagerTabsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout, the pager and the tab layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewPagerTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ViewPager2) bindings[1]
                , (TabLayout) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pager.setTag(null);
        setRootTag(root);
        // Sets 0x4, which the 0x7 mask includes, so the first pass calls the adapter binder even
        // before any setter runs. In that case it passes a null adapter and position 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public void setPosition(@androidx.annotation.Nullable Integer Position) {
        this.position = Position;
        synchronized (this) {
            // Null is accepted here; executeBindings turns it into 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setFragment(@androidx.annotation.Nullable ScanOrManualAdapterProvider Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            // Bit 0x2 makes the next pass fetch the adapter from the fragment again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int PositionInt0 = 0;
        ScanOrManualPagerAdapter fragmentAdapter = null;
        // Variables are read into locals after the flags are taken, so a pass uses the values
        // current at that moment.
        Integer Position = this.position;
        ScanOrManualAdapterProvider Fragment = this.fragment;

        if ((dirtyFlags & 0x7L) != 0) {
            // safeUnbox maps a null Integer to 0. Example: setPosition(null) leaves the flags at
            // 0x1, 0x1 & 0x7 is non-zero, and the pager is bound with position 0.
            PositionInt0 = ViewDataBinding.safeUnbox(Position);
            if (Fragment != null) {
                fragmentAdapter = Fragment.getAdapter();
            } else {
                fragmentAdapter = null;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Position and adapter are always sent together, so a change to either one re-sends
            // both.
            ViewBindingAdaptersKt.bindTabLayoutWithDeviceAdapter(this.pager, fragmentAdapter, PositionInt0, this.tabLayout);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
