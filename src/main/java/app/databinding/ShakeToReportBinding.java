/*
 * Binds a shake-to-report settings screen with a two-way switch. executeBindings reads the view
 * model's toggleState and registers it in slot 0. It then sets the switch's checked state and the
 * matching content description. On the first pass it also attaches a click listener and a
 * checked-change adapter. When the user flips the switch, the inverse listener writes isChecked
 * back into toggleState, whose change notice sets 0x1 and asks for a rebind. A click on the switch
 * also calls onDismissed on whatever fragment is set at that moment.
 */
package app.databinding;

import android.view.View;

public class ShakeToReportBinding extends FragmentShakeToReportSettingsBinding implements callback.ClickHandler.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 5 come from these ids. Slot 1, the switch, is found by its binding tag, and
        // slot 0 is the root.
        sViewsWithIds.put(com.valsaro.syncuptag.R.id.shake_to_report_ImageView_Title, 2);
        sViewsWithIds.put(com.valsaro.syncuptag.R.id.shakeToReportScreen_TextView_Title, 3);
        sViewsWithIds.put(com.valsaro.syncuptag.R.id.shakeToReportScreen_TextView_Description, 4);
        sViewsWithIds.put(com.valsaro.syncuptag.R.id.shakeToReportScreen_separator, 5);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener mCallback1;

    public ShakeToReportBinding(final androidx.databinding.DataBindingComponent bindingComponent,
            final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ShakeToReportBinding(androidx.databinding.DataBindingComponent bindingComponent,
            android.view.View root,
            Object[] bindings) {
        // One observable slot: slot 0, which holds toggleState.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[2]
                , (android.view.View) bindings[5]
                , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[4]
                , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[3]
                , (com.valsaro.syncuptag.widgets.CustomSwitchMaterial) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The switch's inflated tag is cleared after mapping, as the root's is.
        this.toggleSwitch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new callback.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the initial-pass bit. It is part of mask 0xd, so the first pass binds the
            // switch state as well as the listeners.
            mDirtyFlags = 0x8L;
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
    public void setFragment(com.valsaro.syncuptag.fragment.TrackerSharingDismissListener Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // 0x2 is in no mask in executeBindings, so setFragment alone updates no view. The
            // fragment is read when the switch is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.valsaro.syncuptag.viewmodel.ToggleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 falls in 0xd, so a new view model causes toggleState to be read and registered
            // again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onShakeEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onShakeEnabledChanged(androidx.databinding.ObservableBoolean object, int fieldId) {
        // Marks 0x1, which lies in 0xd, so the next pass re-reads toggleState and re-checks the
        // switch.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // fragment && fragment.onDismissed()
        com.valsaro.syncuptag.fragment.TrackerSharingDismissListener fragment = this.mFragment;
        boolean fragmentJavaLangObjectNull = false;
        if ((fragment) != (null)) {
            fragmentJavaLangObjectNull = true;
        }
        // A click while no fragment is set does nothing.
        if (fragmentJavaLangObjectNull) {

            fragment.onDismissed();
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and clear happen in one locked step, so bits set during the pass carry over
            // to the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String toggleSwitchJavaLangObjectToggleSwitchGetResourcesGetStringAccessibilityShakeT = null;
        com.valsaro.syncuptag.viewmodel.ToggleViewModel viewModel = this.mViewModel;
        boolean viewModelToggleStateGet = false;
        androidx.databinding.ObservableBoolean viewModelToggleState = null;

        // 0xd covers toggleState (0x1), the view model (0x4) and the initial pass (0x8).
        if ((dirtyFlags & 0xdL) != 0) {

            if (viewModel != null) {
                // read viewModel.toggleState
                viewModelToggleState = viewModel.getToggleState();
            }
            // With a null view model, null is registered here and the switch is bound unchecked
            // with the disabled description.
            updateRegistration(0, viewModelToggleState);

            if (viewModelToggleState != null) {
                // read viewModel.toggleState.get()
                viewModelToggleStateGet = viewModelToggleState.get();
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelToggleStateGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read viewModel.toggleState.get() ? @string/accessibility_shakeToReport_enabled : @string/accessibility_shakeToReport_disabled
            toggleSwitchJavaLangObjectToggleSwitchGetResourcesGetStringAccessibilityShakeT = viewModelToggleStateGet ? toggleSwitch.getResources().getString(com.valsaro.syncuptag.R.string.accessibility_shakeToReport_enabled) : toggleSwitch.getResources().getString(com.valsaro.syncuptag.R.string.accessibility_shakeToReport_disabled);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, viewModelToggleStateGet);
            // The content description is applied only when the build SDK level the runtime reports
            // is at least 4.
            if(androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.toggleSwitch.setContentDescription(toggleSwitchJavaLangObjectToggleSwitchGetResourcesGetStringAccessibilityShakeT);
            }
        }
        // Runs only on the initial pass. setListeners gives the switch a checked-change listener
        // that calls shakeToReportListener, and null means no other OnCheckedChangeListener is
        // chained.
        if ((dirtyFlags & 0x8L) != 0) {
            this.toggleSwitch.setOnClickListener(mCallback1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.toggleSwitch, null, shakeToReportListener);
        }
    }
    // dirty flag bits: 0x1 viewModel.toggleState, 0x2 fragment, 0x4 viewModel, 0x8 initial binding
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Called on each checked change of the switch; it reads isChecked and stores it in
     * toggleState. That set notifies slot 0, which sets 0x1 and rebinds. setChecked then finds the
     * switch already matching, so the round trip ends after one pass.
     */
    private androidx.databinding.InverseBindingListener shakeToReportListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.toggleState.get()
            //         is viewModel.toggleState.set((boolean) callbackArg_0)
            boolean callbackArg_0 = toggleSwitch.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.toggleState != null
            boolean viewModelToggleState1 = false;
            // viewModel
            com.valsaro.syncuptag.viewmodel.ToggleViewModel viewModel = ShakeToReportBinding.this.mViewModel;
            // viewModel.toggleState
            androidx.databinding.ObservableBoolean viewModelToggleState = null;

            // With no view model, or a null toggleState, the new checked value is not stored
            // anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // read viewModel.toggleState
                viewModelToggleState = viewModel.getToggleState();

                viewModelToggleState1 = (viewModelToggleState) != (null);
                if (viewModelToggleState1) {
                    viewModelToggleState.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Returns false whatever the id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
