/*
 * Binds a tag list screen from three sources. A TagListViewModel supplies two ObservableBooleans
 * and a LiveData list, a ListFragmentHost supplies an adapter and layout manager, and a
 * TagDetailListener receives two kinds of click. The constructor creates ClickHandler listeners
 * with source ids 1 and 2, which call back into onClick, and onClick forwards to the current
 * TagDetailListener. Observables sit in local field slots 0 to 2 (dirty bits 0x1, 0x2, 0x4), the
 * three setters use 0x8, 0x20 and 0x10, and invalidateAll uses 0x40. executeBindings combines
 * these bits into masks so each view is updated only when one of its inputs changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.geo.ViewBindingAdaptersKt;
import callback.ClickHandler;
import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.adapter.DrawerTagAdapter;
import com.valsaro.syncuptag.fragment.ListFragmentHost;
import com.valsaro.syncuptag.fragment.TagDetailListener;
import com.valsaro.syncuptag.model.TagWithMotion;
import com.valsaro.syncuptag.viewmodel.TagListViewModel;

public class TagListFragmentBinding extends MapDrawerLayoutBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The divider carries no binding tag and is found by this id into slot 4; slots 0 to 3 are
        // found by tag.
        sViewsWithIds.put(R.id.divider, 4);
    }
    // views
    private final View.OnClickListener mClickListener1;
    private final View.OnClickListener mClickListener2;
    // variables
    private long mDirtyFlags = -1L;

    public TagListFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TagListFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 3 gives the three observer slots used by updateRegistration and
        // updateLiveDataRegistration. The views are passed in the superclass's order (slots 4, 2,
        // 0, 3, 1), not in slot order.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[4]
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.valsaro.syncuptag.widgets.CustomButton) bindings[1]
            );
        this.emptyText.setTag(null);
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener1 = new ClickHandler(this, 1);
        mClickListener2 = new ClickHandler(this, 2);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is showContent, slot 1 is showOnboarding and slot 2 is the tags LiveData,
        // matching the registrations in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeTagsLiveData((androidx.lifecycle.LiveData<java.util.List<TagWithMotion>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisible(androidx.databinding.ObservableBoolean ViewModelVisible, int fieldId) {
        // ObservableBoolean.set reports field id 0; a true return makes the binding schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(androidx.databinding.ObservableBoolean ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTagsLiveData(androidx.lifecycle.LiveData<java.util.List<TagWithMotion>> TagsLiveData, int fieldId) {
        // The LiveData observer also reports field id 0, so each new list value sets bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setFirstFragment(TagDetailListener FirstFragment) {
        // Bit 0x8 is in none of executeBindings' masks: the listener is read only when a click
        // arrives, so changing it needs no view update.
        this.mFirstFragment = FirstFragment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setListFragment(ListFragmentHost Fragment) {
        // Bit 0x20 feeds the mask 0x60, so a new host re-applies its adapter and layout manager to
        // the recycler view.
        this.mListFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setViewModel(TagListViewModel ViewModel) {
        // Bit 0x10 is in both 0x51 and 0x56, so a new view model re-reads and re-registers all
        // three observables.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }


    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // firstFragment
                com.valsaro.syncuptag.fragment.TagDetailListener firstFragment = this.mFirstFragment;
                // firstFragment != null
                boolean firstFragmentJavaLangObjectNull = false;

                // Source id 1 comes from mClickListener1 on actionButton; with no listener set,
                // the click does nothing.
                firstFragmentJavaLangObjectNull = (firstFragment) != (null);
                if (firstFragmentJavaLangObjectNull) {
                    firstFragment.onOnboardingClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // firstFragment
                com.valsaro.syncuptag.fragment.TagDetailListener firstFragment = this.mFirstFragment;
                // firstFragment != null
                boolean firstFragmentJavaLangObjectNull = false;

                // Source id 2 comes from mClickListener2 on emptyText and calls
                // onBannerActionClick.
                firstFragmentJavaLangObjectNull = (firstFragment) != (null);
                if (firstFragmentJavaLangObjectNull) {
                    firstFragment.onBannerActionClick();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelShowContent = null;
        int viewModelShowContentAVisibility = 0;
        com.valsaro.syncuptag.viewmodel.TagListViewModel viewModel = this.mViewModel;
        boolean viewModelShowContentGet = false;
        LiveData viewModelTagsLiveData = null;
        java.util.List<TagWithMotion> viewModelTagsLiveDataE = null;
        boolean viewModelShowOnboardingGet = false;
        androidx.databinding.ObservableBoolean viewModelShowOnboarding = null;
        com.valsaro.syncuptag.fragment.ListFragmentHost listFragment = this.mListFragment;

        // 0x57 is the union of the two masks below: 0x51 (showContent, view model, invalidate-all)
        // and 0x56 (showOnboarding, tags, view model, invalidate-all).
        if ((dirtyFlags & 0x57L) != 0) {

            if ((dirtyFlags & 0x51L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showContent
                    viewModelShowContent = viewModel.getShowContent();
                }
                // Registering even a null value drops any earlier observable in slot 0, so a
                // replaced view model stops causing rebinds.
                updateRegistration(0, viewModelShowContent);

                if (viewModelShowContent != null) {
                    // read viewModel.showContent.get()
                    viewModelShowContentGet = viewModelShowContent.get();
                }
                if((dirtyFlags & 0x51L) != 0) {
                    if(viewModelShowContentGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // read viewModel.showContent.get() ? View.GONE : View.VISIBLE
                viewModelShowContentAVisibility = viewModelShowContentGet ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x56L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showOnboarding
                    viewModelShowOnboarding = viewModel.getShowOnboarding();
                    // read viewModel.tagsWithMotion
                    viewModelTagsLiveData = viewModel.getTagsWithMotion();
                }
                updateRegistration(1, viewModelShowOnboarding);
                // Changes to the list reach onFieldChange only when a lifecycle owner has been set
                // on this binding; the current value is read just below either way.
                updateLiveDataRegistration(2, viewModelTagsLiveData);

                if (viewModelShowOnboarding != null) {
                    // read viewModel.showOnboarding.get()
                    viewModelShowOnboardingGet = viewModelShowOnboarding.get();
                }

                // getValue returns null until the LiveData holds a value, so the list passed on
                // can be null.
                if (viewModelTagsLiveData != null) {
                    // read viewModel.tagsWithMotion.value
                    viewModelTagsLiveDataE = (java.util.List<TagWithMotion>) viewModelTagsLiveData.getValue();
                }
            }
        }

        DrawerTagAdapter listFragmentListAdapter = null;
        LinearLayoutManager listFragmentBottomLayoutManager = null;

        // Mask 0x60 is the list-host bit plus invalidate-all; a null host passes a null adapter
        // and a null layout manager.
        if ((dirtyFlags & 0x60L) != 0) {

                if (listFragment != null) {
                    // read listFragment.bottomLayoutManager
                    listFragmentBottomLayoutManager = listFragment.getBottomLayoutManager();
                    // read listFragment.drawerTagAdapter
                    listFragmentListAdapter = listFragment.getDrawerTagAdapter();
                }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            this.emptyText.setOnClickListener(mClickListener2);
            this.actionButton.setOnClickListener(mClickListener1);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // Example: showContent true hides the container (GONE), while false or a null view
            // model leaves it VISIBLE.
            this.container.setVisibility(viewModelShowContentAVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            ViewBindingAdaptersKt.setRecyclerLayout(this.recyclerView, listFragmentListAdapter, listFragmentBottomLayoutManager);
        }
        // The onboarding flag and the list go into one adapter call together, so a change to
        // either one, or a new view model, resubmits both.
        if ((dirtyFlags & 0x56L) != 0) {
            ViewBindingAdaptersKt.submitTrackersWithMotion(this.recyclerView, viewModelShowOnboardingGet, viewModelTagsLiveDataE);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
