/*
 * Binds the main activity layout to two view models. The navigation model supplies LiveData for a
 * status-code visibility and a network status display; the main model supplies two observable
 * flags and a title. Change callbacks and the two setters touch no views: they set bits in
 * mDirtyFlags under the object lock and, in the setters' case, request a rebind. executeBindings
 * then takes and clears those bits, re-reads only the values whose bits are set, and writes them
 * to the views. The included banner binding, navHeader, shares this binding's lifecycle owner,
 * invalidation and pending state, and runs at the end of each pass.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.model.networkstatus.NetworkStatusDisplay;
import com.valsaro.syncuptag.viewmodel.NetworkStatusViewModel;
import com.valsaro.syncuptag.viewmodel.TrackerListViewModel;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

/**
 * Concrete binding whose view fields are declared in MainActivityBinding; the super call hands
 * them over in that parent's argument order.
 */
public class ActivityMainBindingImpl extends MainActivityBinding {

    /**
     * Describes which binding slots hold an included layout, so mapBindings can create the nested
     * binding for slot 5.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // One bit per observed field, bound view model and derived visibility value
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // Sized to the 10 binding slots that mapBindings fills, the same count passed in the
        // public constructor.
        sIncludes =  new ViewDataBinding.IncludedLayouts(10);
        // The include sits in the root view at index 0. Its binding lands in slot 5, which the
        // constructor casts to NetworkStatusBinding.
        sIncludes.setIncludes(0, new String[]{"internet_banner"},
                new int[]{5},
                new int[]{R.layout.internet_banner});
        // Views that are only referenced by id land in slots 6 to 9. Slots 0 to 4 hold views that
        // bound expressions write to, and slot 5 holds the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.toolbar_cancel, 7);
        sViewsWithIds.put(R.id.toolbar_close_icon, 8);
        sViewsWithIds.put(R.id.content_frame, 9);
    }


    /**
     * mapBindings walks the view tree under root and collects the 10 slots into an array, which
     * the private constructor then unpacks.
     */
    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }


    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable local fields and matches cases 0 to 5 in
        // onFieldChange. Each argument is cast from a fixed slot index, so these indices must
        // agree with sViewsWithIds and the include setup.
        super(bindingComponent, root, 6
                , (BottomNavigationView) bindings[4]
                , (FragmentContainerView) bindings[9]
                , (NetworkStatusBinding) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (LottieAnimationView) bindings[2]
                , (View) bindings[3]
                , (Toolbar) bindings[6]
                , (CustomFontTextView) bindings[7]
                , (ImageView) bindings[8]
                , (CustomFontTextView) bindings[1]
        );
        // Clears the layout tags that mapBindings used to locate these views.
        this.bottomNavigation.setTag(null);
        // Makes this binding the container of navHeader, so the include's rebind requests go
        // through this binding.
        setContainedBinding(this.navHeader);
        this.container.setTag(null);
        this.animation.setTag(null);
        this.loadingOverlay.setTag(null);
        this.subtitle.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // The first pass runs with every branch dirty, so every view gets its initial value.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads mDirtyFlags under the same lock the writers use.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included banner counts as pending here too.
        if (navHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 512 is 0x200, and every mask tested in executeBindings contains it, so the next pass
            // recomputes everything. The assignment replaces the earlier bits rather than adding
            // to them, which loses nothing because 0x200 already covers them.
            mDirtyFlags = 512;
        }
        navHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The include gets the same owner, so LiveData in both bindings is observed under one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        navHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration in
        // executeBindings, and each slot sets its own bit: 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8,
        // 4 to 0x10, 5 to 0x20. Returning true tells the base class to schedule a rebind. Unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeStatusCodeData((LiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeFirstFlag((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeNetworkStatusData((LiveData<NetworkStatusDisplay>) object, fieldId);
            case 3 :
                return onChangeSecondFlag((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeTitleField((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeInternetBanner((NetworkStatusBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatusCodeData(LiveData<Integer> StatusCodeData, int fieldId) {
        // fieldId 0 means the observable changed as a whole. Any other property id is ignored and
        // returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstFlag(ObservableBoolean firstFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNetworkStatusData(LiveData<NetworkStatusDisplay> NetworkStatusData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondFlag(ObservableBoolean secondFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleField(ObservableField<String> titleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 5, marking bit 0x20.
     */
    private boolean onChangeInternetBanner(NetworkStatusBinding InternetBanner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setMainViewModel(TrackerListViewModel mainViewModel) {
        // The field is assigned before the bit is set, so a pass triggered by this bit reads the
        // new model. 0x100 appears in masks 0x31a, 0x302, 0x308 and 0x310, which re-read
        // refreshing, progress visibility and title.
        this.mainViewModel = mainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
        @Override
        public void setNavigationViewModel(NetworkStatusViewModel NavigationViewModel) {
            // 0x80 appears in masks 0x285, 0x281 and 0x284, which re-read the status-code and
            // network-status LiveData.
            this.navigationViewModel = NavigationViewModel;
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(37);
            super.requestRebind();
        }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the bits and clears them under the lock. A change that arrives
        // during the pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String titleFieldViewModelGet = null;
        int details = 0;
        int refreshingObservableIsRefreshingView = 0;
        int loadingObservableIsLoadingView = 0;
        // Reads the model into a local once, so a setter called mid-pass cannot mix two models in
        // one pass.
        NetworkStatusViewModel navigationViewModel = this.navigationViewModel;
        NetworkStatusDisplay networkStatusViewModelNetworkStatusData = null;
        Integer statusCodeDataE = null;
        boolean statusCodeIsNull = false;
        TrackerListViewModel mainViewModel = this.mainViewModel;

        // 0x285 is 0x200 (all), 0x80 (navigation model), 0x4 (network LiveData) and 0x1
        // (status-code LiveData).
        if ((dirtyFlags & 0x285L) != 0) {
            if ((dirtyFlags & 0x281L) != 0) {
                LiveData<Integer> statusCodeData = null;
                if (navigationViewModel != null) {
                    statusCodeData = navigationViewModel.getVisibility();
                }
                // Points slot 0 at the current LiveData. With a null model the value stays null,
                // and the header is later hidden.
                updateLiveDataRegistration(0, statusCodeData);

                if (statusCodeData != null) {
                    statusCodeDataE = statusCodeData.getValue();
                }

                statusCodeIsNull = statusCodeDataE == null;
                if (statusCodeIsNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x284L) != 0) {
                LiveData<NetworkStatusDisplay> networkStatusData = null;
                if (navigationViewModel != null) {
                    networkStatusData = navigationViewModel.getDisplay();
                }
                // Slot 2 now tracks the display LiveData. A null model or an empty LiveData passes
                // null to setNetworkStatus.
                updateLiveDataRegistration(2, networkStatusData);

                if (networkStatusData != null) {
                    networkStatusViewModelNetworkStatusData = networkStatusData.getValue();
                }
            }
        }
        // 0x31a is 0x200, 0x100 (main model), 0x10 (title), 0x8 (second flag) and 0x2 (first
        // flag).
        if ((dirtyFlags & 0x31aL) != 0) {
            if ((dirtyFlags & 0x302L) != 0) {
                ObservableBoolean firstFlag = null;
                if (mainViewModel != null) {
                    firstFlag = mainViewModel.getRefreshing();
                }
                // Slot 1 now tracks the refreshing flag. A missing model or flag counts as false.
                updateRegistration(1, firstFlag);

                boolean firstFlagGet = false;
                if (firstFlag != null) {
                    firstFlagGet = firstFlag.get();
                }
                if (firstFlagGet) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }

                // true becomes View.VISIBLE and false becomes 8, which is View.GONE. This value
                // drives only the animation view.
                if (firstFlagGet) {
                    refreshingObservableIsRefreshingView = View.VISIBLE;
                }
                else {
                    refreshingObservableIsRefreshingView = 8;
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                ObservableBoolean secondFlag = null;
                if (mainViewModel != null) {
                    secondFlag = mainViewModel.getProgressVisible();
                }
                // Slot 3 now tracks the progress flag. One value drives both bottomNavigation and
                // loadingOverlay.
                updateRegistration(3, secondFlag);

                boolean secondFlagGet = false;
                if (secondFlag != null) {
                    secondFlagGet = secondFlag.get();
                }
                if (secondFlagGet) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }

                if (secondFlagGet) {
                    loadingObservableIsLoadingView = View.VISIBLE;
                }
                else {
                    loadingObservableIsLoadingView = 8;
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                ObservableField<String> titleField = null;
                if (mainViewModel != null) {
                    titleField = mainViewModel.getTitle();
                }
                // Slot 4 now tracks the title. A null model or field leaves the subtitle text
                // null.
                updateRegistration(4, titleField);

                if (titleField != null) {
                    titleFieldViewModelGet = titleField.get();
                }
            }
        }
        // Uses the same mask 0x281 as the branch that fills statusCodeIsNull and statusCodeDataE,
        // so both are set whenever this runs. Example: a LiveData value of 4 (View.INVISIBLE)
        // makes the header root invisible. No value gives 8 (GONE).
        if ((dirtyFlags & 0x281L) != 0) {
                // No value hides the banner, otherwise the value is used as the visibility
                if (statusCodeIsNull) {
                    details = 8;
                }
                else {
                    details = statusCodeDataE.intValue();
                }
        }
        // View writes happen only after every value has been computed, and each write is guarded
        // by the same mask as the value it uses.
        if ((dirtyFlags & 0x308L) != 0) {
            this.bottomNavigation.setVisibility(loadingObservableIsLoadingView);
            this.loadingOverlay.setVisibility(loadingObservableIsLoadingView);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            // Visibility is applied to the include's root view, not to a view in this layout.
            this.navHeader.getRoot().setVisibility(details);
        }
        if ((dirtyFlags & 0x284L) != 0) {
            // The include gets the new status here, before it runs its own bindings below.
            this.navHeader.setNetworkStatus(networkStatusViewModelNetworkStatusData);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            this.animation.setVisibility(refreshingObservableIsRefreshingView);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, titleFieldViewModelGet);
        }
        // Runs the banner's pending bindings in this same pass, so it shows the status that was
        // just set.
        ViewDataBinding.executeBindingsOn(this.navHeader);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
