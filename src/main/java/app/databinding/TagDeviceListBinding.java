/*
 * Binds a list screen to a TagListViewModel and a ListFragmentHost. The RecyclerView
 * dashboardimageList gets its adapter and layout manager from the host and its items from the view
 * model's attention-tag list. That list stays observed, so a change to it resubmits the items, and
 * dirty bits decide which of the two writes each pass performs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.geo.ViewBindingAdaptersKt;
import com.valsaro.syncuptag.adapter.IncompleteProfileAdapter;
import com.valsaro.syncuptag.fragment.ListFragmentHost;
import com.valsaro.syncuptag.model.TagDeviceDetail;
import com.valsaro.syncuptag.viewmodel.TagListViewModel;

public class TagDeviceListBinding extends ItemListBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * No views are mapped by id. The recycler at slot 1 is found by its binding tag, so the table
     * is null and mapBindings gets a count of 2: root plus recycler.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    private final ConstraintLayout mRoot;

    public TagDeviceListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TagDeviceListBinding(DataBindingComponent bindingComponent, View root, Object[] a) {
        // 1 is the number of observable local ids, matching the single id 0 that onFieldChange
        // handles.
        super(bindingComponent, root, 1, (RecyclerView) a[1]);
        this.mDirtyFlags = -1L;
        this.dashboardimageList.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) a[0];
        this.mRoot = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 16 alone passes both the 20 and 25 masks in executeBindings, so a full invalidate
            // rewrites the layout and the items.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the attention-tag list registered in executeBindings, is observed; any
        // other id reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return onTagListChanged((ObservableArrayList) object, fieldId);
    }

    private boolean onTagListChanged(ObservableArrayList<TagDeviceDetail> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 sits only in the 25 mask, so a list change resubmits the items without
            // touching the adapter or layout manager.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        IncompleteProfileAdapter itemAdapter;
        LinearLayoutManager topLayoutManager;
        ObservableArrayList<TagDeviceDetail> viewModelAttentionTags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The bits are cleared under the lock, so a change that arrives during this pass marks
            // fresh bits for the next one.
            this.mDirtyFlags = 0L;
        }
        ListFragmentHost fragment = this.listFragmentHost;
        TagListViewModel viewModel = this.tagListViewModel;
        // 20 is bit 16 plus bit 4. The host's adapter and layout manager are fetched only then,
        // and a null host yields null for both.
        if ((20 & dirtyFlags) != 0) {
            if (fragment != null) {
                itemAdapter = fragment.getIncompleteProfileAdapter();
                topLayoutManager = fragment.getTopLayoutManager();
            } else {
                itemAdapter = null;
                topLayoutManager = null;
            }
        } else {
            itemAdapter = null;
            topLayoutManager = null;
        }
        // 25 is bits 16, 8 and 1. updateRegistration moves the observer to whatever list the view
        // model now returns, so replacing the list object is tracked as well as changes to it. A
        // null view model passes null to both calls.
        if ((dirtyFlags & 25) != 0) {
            if (viewModel != null) {
                viewModelAttentionTags = viewModel.getAttentionTags();
            } else {
                viewModelAttentionTags = null;
            }
            updateRegistration(0, viewModelAttentionTags);
            ViewBindingAdaptersKt.submitTrackers(this.dashboardimageList, viewModelAttentionTags);
        }
        if ((dirtyFlags & 20) != 0) {
            // Runs after the items are submitted in the same pass, and only when bit 4 or 16 is
            // set.
            ViewBindingAdaptersKt.setRecyclerLayout(this.dashboardimageList, itemAdapter, topLayoutManager);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
