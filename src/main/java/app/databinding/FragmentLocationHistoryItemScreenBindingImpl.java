/*
 * Binds the location history item screen: a coordinator layout with two floating action buttons, a
 * map container and an included drawer layout binding. Setters mark bits (0x2 fragment, 0x4 view
 * model, 0x8 full invalidation), and executeBindings forwards the view model and fragment to the
 * included binding, then runs that binding's pending work in the same pass. Clicks go through
 * ClickHandler codes: the add button reaches onDismiss and the delete button reaches onBack, both
 * on the fragment read at click time. Lifecycle owner, invalidation and the pending check are all
 * passed on to the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import callback.ClickHandler;
import com.valsaro.syncuptag.R;

public class FragmentLocationHistoryItemScreenBindingImpl extends FragmentLocationHistoryItemScreenBinding implements ClickHandler.Listener {

    private static final int ACTION_DISMISS = 1;

    private static final int ACTION_BACK = 2;

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots; the included drawer layout sits under root slot 0 and its binding is stored
        // at index 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(
            0, new String[] {"location_history_item_drawer_layout"},
            new int[] {3}, new int[] {R.layout.location_history_item_drawer_layout});
        sViewsWithIds = new SparseIntArray();
        // The map container is found by id and stored at slot 4.
        sViewsWithIds.put(R.id.fragment_map, 4);
    }

    private final android.view.View.OnClickListener mDrawerCallback;

    private final android.view.View.OnClickListener mFabCallback;

    private long mDirtyFlags = -1L;

    /**
     * Called for observed slot 0, the included binding; fieldId 0 marks 0x1 and returns true so
     * the framework treats the change as relevant.
     */
    private boolean onChangeIncludedLayout(LocationHistoryItemDrawerLayoutBinding IncludedLayout,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public FragmentLocationHistoryItemScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentLocationHistoryItemScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, used for the included binding.
        super(bindingComponent, root, 1
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            , (LocationHistoryItemDrawerLayoutBinding) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            );
        this.addButton.setTag(null);
        this.deleteButton.setTag(null);
        // Registers the included binding as a child of this one, so its rebinds are driven from
        // this root.
        setContainedBinding(this.itemLayout);
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // The delete button's handler carries ACTION_BACK and the add button's carries
        // ACTION_DISMISS; the codes, not the field names, decide which fragment method runs.
        mDrawerCallback = new ClickHandler(this, ACTION_BACK);
        mFabCallback = new ClickHandler(this, ACTION_DISMISS);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so any LiveData it binds is observed on the
        // same lifecycle.
        this.itemLayout.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void setFragment(com.valsaro.syncuptag.fragment.LocationHistoryItemListener Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.valsaro.syncuptag.viewmodel.LocationHistoryItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valsaro.syncuptag.fragment.LocationHistoryItemListener fragment = this.fragment;
        com.valsaro.syncuptag.viewmodel.LocationHistoryItemViewModel viewModel = this.viewModel;

        // 0x8 comes only from invalidateAll, so the buttons get their listeners on the first pass
        // and after each full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            this.addButton.setOnClickListener(mFabCallback);
            this.deleteButton.setOnClickListener(mDrawerCallback);
        }
        // 0xc covers a new view model or invalidation; 0xa below covers a new fragment or
        // invalidation.
        if ((dirtyFlags & 0xcL) != 0) {
            this.itemLayout.setItemViewModel(viewModel);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.itemLayout.setFragment(fragment);
        }
        // Flushes the included binding now, so its views already show the values forwarded above
        // when this pass ends.
        ViewDataBinding.executeBindingsOn(this.itemLayout);
    }
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case ACTION_DISMISS:
                {
                    // The fragment is read at click time, so a fragment set after the listeners
                    // were attached is still used.
                    com.valsaro.syncuptag.fragment.LocationHistoryItemListener fragmentOnDismiss = fragment;
                    boolean fragmentOnDismissJavaLangObjectNull = false;

                    fragmentOnDismissJavaLangObjectNull = (fragmentOnDismiss) != (null);
                    if (fragmentOnDismissJavaLangObjectNull) {

                        fragmentOnDismiss.onDismiss();
                    }
                    break;
                }
            case ACTION_BACK:
                {
                    com.valsaro.syncuptag.fragment.LocationHistoryItemListener fragmentOnBack = fragment;
                    boolean fragmentOnBackJavaLangObjectNull = false;

                    fragmentOnBackJavaLangObjectNull = (fragmentOnBack) != (null);
                    if (fragmentOnBackJavaLangObjectNull) {

                        fragmentOnBack.onBack();
                    }
                    break;
                }
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here as well.
        if (this.itemLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Invalidates the child before requesting this rebind, so both refresh in the next pass.
        this.itemLayout.invalidateAll();
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedLayout((LocationHistoryItemDrawerLayoutBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
