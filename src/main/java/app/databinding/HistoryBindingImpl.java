/*
 * Binds a screen whose root ConstraintLayout holds an included network-status banner and a
 * FragmentContainerView, driving the banner from the view model's visibility and display LiveData.
 * Setters and LiveData callbacks just set bits in mDirtyFlags and ask for a rebind;
 * executeBindings later takes a snapshot of those bits, re-registers the two LiveData observers
 * and pushes visibility and status into the included binding. The bits let each change recompute
 * just what depends on it, and the included binding is invalidated, given the lifecycle owner and
 * executed together with this one.
 */
package app.databinding;

import android.view.View;

import com.valsaro.syncuptag.R;

public class HistoryBindingImpl extends ContainerBinding  {

    /**
     * sIncludes describes the included layout and sViewsWithIds the plain views with ids;
     * mapBindings uses both to fill the three-slot bindings array.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // The root at slot 0 includes the internet_banner layout, whose binding goes into slot 1;
        // the fragment host below is found by id and placed in slot 2.
        sIncludes.setIncludes(
            0,
            new String[] {"internet_banner"},
            new int[] {1},
            new int[] {com.valsaro.syncuptag.R.layout.internet_banner});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nav_host_history_fragment, 2);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root ConstraintLayout, slot 1 the included NetworkStatusBinding and slot 2 the
     * FragmentContainerView; the 3 passed to super is the number of observed fields, matching the
     * three cases in onFieldChange.
     */
    private HistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (NetworkStatusBinding) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            );
        // Registering the include as contained ties it to this binding, so rebinds it requests are
        // routed through this one.
        setContainedBinding(this.toolbarInclude);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the first pass with everything computed; this replaces the all-ones initial value
        // of mDirtyFlags with just the invalidate-all bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 lies in the masks 0x1b, 0x19 and 0x1a, so the next executeBindings
                // recomputes both the banner visibility and the network status.
                mDirtyFlags = 0x10L;
        }
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(com.valsaro.syncuptag.viewmodel.NetworkStatusViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in both the 0x19 and 0x1a masks, so a new view model refreshes visibility
            // and status together.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner)
    {
        super.setLifecycleOwner(lifecycleOwner);
        // The included banner gets the same owner so the LiveData it observes follows the same
        // lifecycle.
        this.toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, 0 for visibility and 1 for
        // the display; returning true makes ViewDataBinding schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeConnectivity((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeNetworkStatus((androidx.lifecycle.LiveData<com.valsaro.syncuptag.model.networkstatus.NetworkStatusDisplay>) object, fieldId);
            case 2 :
                return onChangeStatusBinding((NetworkStatusBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConnectivity(androidx.lifecycle.LiveData<java.lang.Integer> ConnectivityObj, int fieldId) {
        // fieldId 0 means the observed value as a whole changed; only that sets bit 0x1, which
        // triggers just the visibility branch.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNetworkStatus(androidx.lifecycle.LiveData<com.valsaro.syncuptag.model.networkstatus.NetworkStatusDisplay> NetworkStatusObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusBinding(NetworkStatusBinding StatusBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving while views are
            // updated sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer ConnectivityGet = null;
        boolean ConnectivityValueInvisibleRemove = false;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelConnectivity = null;
        com.valsaro.syncuptag.viewmodel.NetworkStatusViewModel viewModel = mViewModel;
        int viewModelConnectivityValueInvisibleGone = 0;
        com.valsaro.syncuptag.model.networkstatus.NetworkStatusDisplay NetworkStatusGetValue = null;
        androidx.lifecycle.LiveData<com.valsaro.syncuptag.model.networkstatus.NetworkStatusDisplay> viewModelNetworkStatus = null;

        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        viewModelConnectivity = viewModel.getVisibility();
                    }
                    // Re-registering on each pass keeps slot 0 observing whichever LiveData the
                    // current view model returns, and passes null when viewModel is null.
                    updateLiveDataRegistration(0, viewModelConnectivity);


                    if (viewModelConnectivity != null) {
                        ConnectivityGet = viewModelConnectivity.getValue();
                    }


                    // without a value the banner is hidden
                    ConnectivityValueInvisibleRemove = ConnectivityGet == null;
                if((dirtyFlags & 0x19L) != 0) {
                    if(ConnectivityValueInvisibleRemove) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // A null value maps to View.GONE; otherwise the Integer is used as the
                    // visibility itself, so View.VISIBLE (0) shows the banner and View.INVISIBLE
                    // (4) hides it while keeping its space.
                    viewModelConnectivityValueInvisibleGone = ((ConnectivityValueInvisibleRemove) ? (android.view.View.GONE) : (ConnectivityGet.intValue()));
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        viewModelNetworkStatus = viewModel.getDisplay();
                    }
                    // Slot 1 follows the display LiveData the same way; with no view model
                    // NetworkStatusGetValue stays null and is handed on as null.
                    updateLiveDataRegistration(1, viewModelNetworkStatus);


                    if (viewModelNetworkStatus != null) {
                        NetworkStatusGetValue = viewModelNetworkStatus.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.toolbarInclude.getRoot().setVisibility(((ConnectivityValueInvisibleRemove) ? (android.view.View.GONE) : (viewModelConnectivityValueInvisibleGone)));
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.toolbarInclude.setNetworkStatus(NetworkStatusGetValue);
        }
        // Runs the included binding's pending updates now, so the banner shows the new status in
        // the same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbarInclude);
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll overwrites it with 0x10 before any
     * pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getVisibility()
        flag 1 (0x2L): viewModel.getDisplay()
        flag 2 (0x4L): statusBinding
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): viewModel.getVisibility().getValue() != null
        flag 6 (0x40L): viewModel.getVisibility().getValue() == null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
