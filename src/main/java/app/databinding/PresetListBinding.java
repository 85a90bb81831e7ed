/*
 * Binds the preset tag type list: the recycler view receives its items from the view model and its
 * adapter and layout manager from the fragment, each through an app.geo helper. Bits are 0x1 view
 * model set, 0x2 fragment set and 0x4 full invalidation; setSelectionListener sets none.
 * executeBindings snapshots and clears them, then calls each helper only when its own mask
 * matches.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;

public class PresetListBinding extends FragmentPresetTagTypeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The title is found by id at slot 2; slot 0 (scroll view) and slot 1 (recycler view) come
        // from tags.
        sViewsWithIds.put(R.id.preset_title, 2);
    }

    /**
     * Root scroll view at slot 0, which the base class does not hold.
     */
    private final androidx.core.widget.NestedScrollView mRecyclerScroll;

    private long mDirtyFlags = -1L;

    public PresetListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void setViewModel(com.valsaro.syncuptag.viewmodel.TagSelectionViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Bit 0x1 is only in mask 0x5, so a new view model resubmits the items but leaves the
        // adapter and layout manager alone.
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setFragment(com.valsaro.syncuptag.fragment.RecyclerHost Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    /**
     * The adapter the fragment hands over already carries the listener; this only stores it.
     */
    @Override
    public void setSelectionListener(com.valsaro.syncuptag.fragment.PresetTagSelectionListener SelectionListener) {
        this.selectionListener = SelectionListener;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valsaro.syncuptag.viewmodel.TagSelectionViewModel viewModel = this.viewModel;
        com.valsaro.syncuptag.fragment.RecyclerHost fragment = this.fragment;
        // 0x5 is a new view model or invalidation.
        long dirtyFlagsViewModel = dirtyFlags & 0x5L;
        com.valsaro.syncuptag.adapter.PresetTagTypeAdapter fragmentGetAdapter = null;
        // Null when the view model is null, and the submit helper is still called with that null
        // whenever 0x5 is set.
        java.util.ArrayList<com.valsaro.syncuptag.model.PresetTagTypeItem> viewModelGetPresetTagTypes =
                dirtyFlagsViewModel != 0 && viewModel != null ? viewModel.getPresetTagTypes() : null;
        // 0x6 is a new fragment or invalidation.
        long dirtyFlagsFragment = dirtyFlags & 0x6L;
        androidx.recyclerview.widget.GridLayoutManager fragmentGetLayoutManager;

        // Example: setFragment(null) marks 0x2, so both the adapter and the layout manager are
        // passed as null to setRecyclerLayout.
        if (dirtyFlagsFragment != 0 && fragment != null) {
            fragmentGetAdapter = fragment.getAdapter();
            fragmentGetLayoutManager = fragment.getLayoutManager();
        }
        else {
            fragmentGetLayoutManager = null;
        }
        if (dirtyFlagsViewModel != 0) {
            app.geo.ViewBindingAdaptersKt.submitPresetTagTypes(this.recyclerView, viewModelGetPresetTagTypes);
        }
        if (dirtyFlagsFragment != 0) {
            app.geo.ViewBindingAdaptersKt.setRecyclerLayout(this.recyclerView, fragmentGetAdapter, fragmentGetLayoutManager);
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
                // 0x4 is in both masks, so the next pass runs both helpers.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private PresetListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed slots; the recycler view and title are handed to the base class.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[2]
            );
        this.recyclerView.setTag(null);
        this.mRecyclerScroll = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mRecyclerScroll.setTag(null);
        setRootTag(root);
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
