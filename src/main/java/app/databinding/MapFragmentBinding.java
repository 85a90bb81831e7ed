/*
 * Drives a map screen's two floating buttons and an included drawer layout from a TagListViewModel
 * and two fragment callbacks. Setters and observed ObservableBoolean changes OR bits into
 * mDirtyFlags under the instance lock. executeBindings snapshots and clears those bits, recomputes
 * only the values whose masks match, and applies visibilities and the primary button drawable. It
 * then forwards the three variables to includedList and runs that binding last. The four
 * view-model booleans are re-registered whenever their block runs, so a new view model moves
 * observation to its own fields. Clicks on the buttons reach the current first fragment through
 * ClickHandler ids 1 and 2.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;

import com.valsaro.syncuptag.R;

public class MapFragmentBinding extends MapsFragmentBinding implements callback.ClickHandler.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the root coordinator at 0, the two buttons at 1 and 2, the included drawer
        // layout at 3, and the three id-mapped views at 4 to 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The include sits inside the view at slot 0, and its binding lands in slot 3, which the
        // constructor casts to MapDrawerLayoutBinding.
        sIncludes.setIncludes(0,
            new String[] {"map_drawer_layout"},
            new int[] {3},
            new int[] {com.valsaro.syncuptag.R.layout.map_drawer_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valsaro.syncuptag.R.id.cl_map_parent, 4);
        sViewsWithIds.put(com.valsaro.syncuptag.R.id.fragment_map, 5);
        sViewsWithIds.put(com.valsaro.syncuptag.R.id.loading_image, 6);
    }
    /**
     * Each listener carries the source id that onClick switches on: mCallback1 is id 1 and
     * mCallback2 is id 2.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;

    public MapFragmentBinding(final androidx.databinding.DataBindingComponent bindingComponent,
            final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MapFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent,
            android.view.View root,
            Object[] bindings) {
        // 5 is the number of local observable slots. Slots 0, 1, 2 and 4 hold view-model booleans,
        // and slot 3 holds the included drawer binding.
        super(bindingComponent, root, 5
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.fragment.app.FragmentContainerView) bindings[5]
                , (com.airbnb.lottie.LottieAnimationView) bindings[6]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (MapDrawerLayoutBinding) bindings[3]
        );
        this.fabPrimary.setTag(null);
        this.fabSecondary.setTag(null);
        this.coordinator.setTag(null);
        // Makes includedList a child of this binding, so rebind requests from the included layout
        // go through this one.
        setContainedBinding(this.includedList);
        setRootTag(root);
        // listeners
        mCallback2 = new callback.ClickHandler(this, 2);
        mCallback1 = new callback.ClickHandler(this, 1);
        // Sets only 0x100. Every mask that guards a view update in executeBindings includes 0x100,
        // so the first pass computes and applies every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        // The included layout is invalidated as well, because its variables and visibility come
        // from this binding.
        includedList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also pending while only the drawer layout has unapplied changes, since executeBindings
        // finishes by running it.
        if (includedList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setFirstFragment(com.valsaro.syncuptag.fragment.TagDetailListener FirstFragment) {
        this.mFirstFragment = FirstFragment;
        synchronized (this) {
            // Bit 0x20 only forwards the fragment to includedList (mask 0x120). Clicks read
            // this.mFirstFragment directly.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setSecondFragment(com.valsaro.syncuptag.fragment.ListFragmentHost SecondFragment) {
        this.mSecondFragment = SecondFragment;
        synchronized (this) {
            // 0x40 reaches only mask 0x140, which hands the fragment to
            // includedList.setListFragment.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.valsaro.syncuptag.viewmodel.TagListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x80 is part of every view-model mask (0x181, 0x186, 0x182, 0x190 and 0x180). A new
            // view model therefore re-reads all four booleans and is forwarded to includedList.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration, and each slot maps to one
        // dirty bit. For example, slot 4 (showOnboarding) maps to 0x10 and slot 1 (showContent) to
        // 0x2.
        switch (localFieldId) {
            case 0 :
                return onBoolean1Changed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onBoolean2Changed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onBoolean4Changed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onMapDrawerChanged((MapDrawerLayoutBinding) object, fieldId);
            case 4 :
                return onBoolean16Changed((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onBoolean1Changed(androidx.databinding.ObservableBoolean object, int fieldId) {
        // Only fieldId 0, the notice an ObservableBoolean sends when its value is set, marks the
        // binding dirty. Returning true asks the caller for a rebind.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onBoolean2Changed(androidx.databinding.ObservableBoolean object, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onBoolean4Changed(androidx.databinding.ObservableBoolean object, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    /**
     * Same rule for the included drawer binding, recorded as bit 0x8.
     */
    private boolean onMapDrawerChanged(MapDrawerLayoutBinding object, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onBoolean16Changed(androidx.databinding.ObservableBoolean object, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout uses the same lifecycle owner as this binding.
        includedList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onClick(int sourceId, View view) {
        switch(sourceId) {
            // Source 1 is fabPrimary, which calls onMyLocationClick. Source 2 is fabSecondary, which
            // calls onDrawerHandleClick. A null firstFragment makes both do nothing.
            case 1: {
                // firstFragment && firstFragment.onMyLocationClick()
                com.valsaro.syncuptag.fragment.TagDetailListener firstFragment = this.mFirstFragment;
                // Set true only when firstFragment is non-null. The fragment is read at click
                // time, so a later setFirstFragment takes effect on the next click without a
                // rebind.
                boolean firstFragmentJavaLangObjectNull = false;
                if ((firstFragment) != (null)) {
                    firstFragmentJavaLangObjectNull = true;
                }
                if (firstFragmentJavaLangObjectNull) {

                    firstFragment.onMyLocationClick();
                }
                break;
            }
            case 2: {
                // firstFragment && firstFragment.onDrawerHandleClick()
                com.valsaro.syncuptag.fragment.TagDetailListener firstFragment = this.mFirstFragment;
                boolean firstFragmentJavaLangObjectNull = false;
                if ((firstFragment) != (null)) {
                    firstFragmentJavaLangObjectNull = true;
                }
                if (firstFragmentJavaLangObjectNull) {

                    firstFragment.onDrawerHandleClick();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. Bits that a setter or observer sets
        // during this pass therefore stay in mDirtyFlags for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valsaro.syncuptag.fragment.TagDetailListener firstFragment = this.mFirstFragment;
        com.valsaro.syncuptag.fragment.ListFragmentHost secondFragment = this.mSecondFragment;
        com.valsaro.syncuptag.viewmodel.TagListViewModel viewModel = this.mViewModel;
        // The int defaults are 0, which equals View.VISIBLE, but each value is only applied under
        // the same mask that computes it.
        int progressGoneProgressVisible = 0;
        int fabSecondaryMapPackageGoneMapPackageVisible = 0;
        int fabPrimaryMapPackageGoneMapPackageVisible = 0;
        boolean viewModelShowContentGet = false;
        boolean viewModelShowBannerGet = false;
        Drawable fabPrimaryDrawable = null;

        // 0x197 is the union of the three blocks below. For example, after setViewModel alone
        // (0x80), all three run.
        if ((dirtyFlags & 0x197L) != 0) {

            // 0x181 covers the initial pass, a new view model, or a showProgress change.
            if ((dirtyFlags & 0x181L) != 0) {
                ObservableBoolean viewModelShowProgress = null;
                if (viewModel != null) {
                    // read viewModel.showProgress
                    viewModelShowProgress = viewModel.getShowProgress();
                }
                // Points slot 0 at the current observable and drops any earlier one. With a null
                // view model, null is passed and nothing is observed in this slot.
                updateRegistration(0, viewModelShowProgress);

                boolean viewModelShowProgressGet = false;
                if (viewModelShowProgress != null) {
                    // read viewModel.showProgress.get()
                    viewModelShowProgressGet = viewModelShowProgress.get();
                }
                // Bits 0x200 and above are set only on the local copy and record which side of a
                // condition was taken.
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewModelShowProgressGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // read viewModel.showProgress.get() ? View.GONE : View.VISIBLE
                progressGoneProgressVisible = viewModelShowProgressGet ? View.GONE : View.VISIBLE;
            }

            if ((dirtyFlags & 0x186L) != 0) {
                ObservableBoolean viewModelShowContent = null;
                if (viewModel != null) {
                    // read viewModel.showContent
                    viewModelShowContent = viewModel.getShowContent();
                }
                // Slot 1: a showContent change sets 0x2, which falls in masks 0x186 and 0x182.
                updateRegistration(1, viewModelShowContent);

                if (viewModelShowContent != null) {
                    // read viewModel.showContent.get()
                    viewModelShowContentGet = viewModelShowContent.get();
                }
                // Example: on the first pass (0x100), showContent true makes fabSecondary GONE,
                // and false leaves it VISIBLE.
                if((dirtyFlags & 0x182L) != 0) {
                    if(viewModelShowContentGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // With showContent true, 0x40000 is set instead of 0x20000, so in this pass
                // showBanner is neither read nor re-registered.
                if((dirtyFlags & 0x186L) != 0) {
                    if(viewModelShowContentGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // read viewModel.showContent.get() ? View.GONE : View.VISIBLE
                fabSecondaryMapPackageGoneMapPackageVisible = ((dirtyFlags & 0x182L) != 0) && viewModelShowContentGet ? View.GONE : View.VISIBLE;
            }

            if ((dirtyFlags & 0x190L) != 0) {
                ObservableBoolean viewModelShowOnboarding = null;
                if (viewModel != null) {
                    // read viewModel.showOnboarding
                    viewModelShowOnboarding = viewModel.getShowOnboarding();
                }
                // Slot 4: a showOnboarding change sets 0x10, and among the view updates only mask
                // 0x190 contains it.
                updateRegistration(4, viewModelShowOnboarding);

                boolean viewModelShowOnboardingGet = false;
                if (viewModelShowOnboarding != null) {
                    // read viewModel.showOnboarding.get()
                    viewModelShowOnboardingGet = viewModelShowOnboarding.get();
                }
                // True picks ic_arrow and false picks ic_no_location, each resolved from the
                // fabPrimary context.
                if((dirtyFlags & 0x190L) != 0) {
                    if(viewModelShowOnboardingGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // read viewModel.showOnboarding.get() ? @drawable/ic_arrow : @drawable/ic_no_location
                fabPrimaryDrawable = viewModelShowOnboardingGet ? AppCompatResources.getDrawable(fabPrimary.getContext(), R.drawable.ic_arrow) : AppCompatResources.getDrawable(fabPrimary.getContext(), R.drawable.ic_no_location);
            }
        }

        // the banner is only read while the content is not shown
        if ((dirtyFlags & 0x20000L) != 0) {
            ObservableBoolean viewModelShowBanner = null;
            if (viewModel != null) {
                // read viewModel.showBanner
                viewModelShowBanner = viewModel.getShowBanner();
            }
            // Slot 2: a showBanner change sets 0x4, which lies in 0x186 and so reruns the
            // showContent block that decides whether this block runs at all.
            updateRegistration(2, viewModelShowBanner);

            if (viewModelShowBanner != null) {
                // read viewModel.showBanner.get()
                viewModelShowBannerGet = viewModelShowBanner.get();
            }
        }

        // With showContent true, the banner flag is forced true without being read, so fabPrimary
        // is GONE. With showContent false, the banner alone decides: banner true gives GONE, and
        // banner false gives VISIBLE.
        if ((dirtyFlags & 0x186L) != 0) {
            // read viewModel.showContent.get() || viewModel.showBanner.get()
            if (viewModelShowContentGet) {
                viewModelShowBannerGet = true;
            }
            if((dirtyFlags & 0x186L) != 0) {
                if(viewModelShowBannerGet) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // read viewModel.showContent.get() || viewModel.showBanner.get() ? View.GONE : View.VISIBLE
            fabPrimaryMapPackageGoneMapPackageVisible = viewModelShowBannerGet ? View.GONE : View.VISIBLE;
        }

        // Listeners are attached only on the initial pass; onClick reads mFirstFragment itself, so
        // variable changes need no re-attachment.
        if ((dirtyFlags & 0x100L) != 0) {
            this.fabPrimary.setOnClickListener(mCallback1);
            this.fabSecondary.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // On a pass where only showContent or showBanner changed, this line is skipped and the
            // drawable already on the button is kept.
            app.geo.ViewBindingAdaptersKt.setFabDrawable(this.fabPrimary, fabPrimaryDrawable);
        }
        if ((dirtyFlags & 0x186L) != 0) {
            this.fabPrimary.setVisibility(fabPrimaryMapPackageGoneMapPackageVisible);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.fabSecondary.setVisibility(fabSecondaryMapPackageGoneMapPackageVisible);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // showProgress true hides the whole included drawer layout, and false shows it.
            this.includedList.getRoot().setVisibility(progressGoneProgressVisible);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            this.includedList.setFirstFragment(firstFragment);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            this.includedList.setListFragment(secondFragment);
        }
        // The view model reaches includedList only on the initial pass or after setViewModel.
        // Changes to its booleans do not forward it again.
        if ((dirtyFlags & 0x180L) != 0) {
            this.includedList.setViewModel(viewModel);
        }
        // Runs the included binding's pending work last, after its variables and root visibility
        // are set in this pass.
        executeBindingsOn(includedList);
    }
    /* dirty flag bits:
        0x1 viewModel.showProgress, 0x2 viewModel.showContent, 0x4 viewModel.showBanner,
        0x8 includedList, 0x10 viewModel.showOnboarding, 0x20 firstFragment,
        0x40 secondFragment, 0x80 viewModel, 0x100 initial binding
    */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns false for any id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
