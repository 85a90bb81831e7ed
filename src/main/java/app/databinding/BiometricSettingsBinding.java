/*
 * Binds a settings row with a toggle switch and an included banner layout to a
 * NotificationToggleViewModel, a SettingsMenuHandler and an ErrorCallbacks fragment. Setters and
 * observable-change callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock, and updates only the views whose inputs
 * changed. The switch's checked state comes from the view model's notifications-enabled flag and
 * flows back through an inverse listener. The view model's pending flag hides the included banner.
 * A click on the switch reaches onClick, which calls the fragment's onConfirm.
 */
package app.databinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.fragment.ErrorCallbacks;
import com.valsaro.syncuptag.fragment.SettingsMenuHandler;
import com.valsaro.syncuptag.viewmodel.NotificationToggleViewModel;
import com.valsaro.syncuptag.widgets.CustomFontTextView;
import com.valsaro.syncuptag.widgets.CustomSwitchMaterial;
import callback.ClickHandler;

public class BiometricSettingsBinding extends SettingsSwitchBinding implements ClickHandler.Listener {

    /**
     * Describes the one included layout: slot 2 of the eight-element bindings array, inside the
     * root at index 0, is filled from the push notification banner layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an id but no bound value to array indexes 3 to 7, so mapBindings can
     * place them.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"push_notification_banner_layout"},
                new int[]{2},
                new int[]{R.layout.push_notification_banner_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator_bio, 3);
        sViewsWithIds.put(R.id.tv_bio_login, 4);
        sViewsWithIds.put(R.id.separator_explanation, 5);
        sViewsWithIds.put(R.id.tv_explanation, 6);
        sViewsWithIds.put(R.id.separator_end, 7);
    }

    private final ConstraintLayout mRoot;
    private final View.OnClickListener mCallback;
    /**
     * Pending-work bitmask: 1 included layout, 2 enabled flag, 4 pending flag, 8 fragment, 16
     * fragmentFunction, 32 view model, 64 full rebind; higher bits are set only on the local copy
     * inside executeBindings.
     */
    private long mDirtyFlags;

    public BiometricSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and returns the eight views indexed as sIncludes and
        // sViewsWithIds describe; index 0 is the root and index 1 the switch.
        this(
                bindingComponent, root, ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        8,
                        sIncludes,
                        sViewsWithIds));
    }

    private BiometricSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of local field ids this binding uses, matching ids 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root,
                3, (CustomSwitchMaterial) bindings[1], (DetailSectionBinding) bindings[2]
                , (View) bindings[3], (View) bindings[7]
                , (View) bindings[5], (CustomFontTextView) bindings[4]
                , (CustomFontTextView) bindings[6]);
        // Marks everything dirty until invalidateAll below replaces it with the single full-rebind
        // bit.
        this.mDirtyFlags = -1L;
        this.toggleSwitch.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        // Links the included banner binding to this one so both are rebound together;
        // executeBindings runs it through executeBindingsOn.
        setContainedBinding(this.infoCard);
        setRootTag(root);
        // One listener with id 1 is made here and reused each time executeBindings attaches it.
        this.mCallback = new ClickHandler(this, 1);
        // Sets the full-rebind bit and schedules the first pass, so the views get initial values
        // even if no setter is ever called.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeIncludedLayout((DetailSectionBinding) object, fieldId);
            case 1:
                return this.onChangeBiometricEnabled((ObservableBoolean) object, fieldId);
            case 2:
                return this.onChangeBiometricState((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.infoCard.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only fieldId 0, a whole-object change, sets bit 1; changes to a single property are ignored.
     */
    private boolean onChangeIncludedLayout(DetailSectionBinding infoCard, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Same rule for the enabled flag, setting bit 2.
     */
    private boolean onChangeBiometricEnabled(ObservableBoolean biometricEnabled, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Same rule for the pending flag, setting bit 4.
     */
    private boolean onChangeBiometricState(ObservableBoolean biometricState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public void setFragmentFunction(SettingsMenuHandler fragmentFunction) {
        this.fragmentFunction = fragmentFunction;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setFragment(ErrorCallbacks fragment) {
        this.fragment = fragment;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setViewModel(NotificationToggleViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean biometricEnabledGet = false;
        int bannerVisibility = 0;
        String string = null;
        // Snapshotting and clearing under the lock means a change that arrives during the update
        // sets fresh bits and causes another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SettingsMenuHandler fragmentFunction = this.fragmentFunction;
        NotificationToggleViewModel vm = this.viewModel;

        // 0x66 is the union of the two masks below: enabled flag 2, pending flag 4, view model 32
        // and full rebind 64.
        if ((dirtyFlags & 0x66L) != 0L) {
            if ((dirtyFlags & 0x62L) != 0L) {
                ObservableBoolean biometricEnabled = vm != null ? vm.getNotificationsEnabled() : null;
                // Re-registering local id 1 moves the change listener to the current flag, or
                // drops it when the view model is null.
                updateRegistration(1, biometricEnabled);
                // A null view model or flag reads as false, giving an unchecked switch and the
                // disabled description.
                biometricEnabledGet = biometricEnabled != null && biometricEnabled.get();
                if ((dirtyFlags & 0x62L) != 0L) {
                    dirtyFlags |= biometricEnabledGet ? 0x400L : 0x200L;
                }

                // Example: enabled true picks accessibility_biometric_login_enabled as the content
                // description.
                string = this.toggleSwitch.getResources().getString(biometricEnabledGet ? R.string.accessibility_biometric_login_enabled : R.string.accessibility_biometric_login_disabled);
            }

            if ((dirtyFlags & 0x64L) != 0L) {
                ObservableBoolean biometricStatePending = vm != null ? vm.getPending() : null;
                updateRegistration(2, biometricStatePending);
                boolean biometricStatePendingGet = biometricStatePending != null && biometricStatePending.get();
                if ((dirtyFlags & 0x64L) != 0L) {
                    dirtyFlags |= biometricStatePendingGet ? 0x100L : 0x80L;
                }

                // The banner is hidden while the state is pending.
                bannerVisibility = biometricStatePendingGet ? View.GONE : View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, biometricEnabledGet);
            if (ViewDataBinding.getBuildSdkInt() >= 4) this.toggleSwitch.setContentDescription(string);
        }
        // Listeners are attached only on a full rebind, since they depend on no variable.
        if ((dirtyFlags & 0x40L) != 0) {
            this.toggleSwitch.setOnClickListener(this.mCallback);
            // The inverse listener makes a user toggle write the checked value back; the
            // checked-change listener slot is left null.
            CompoundButtonBindingAdapter.setListeners(this.toggleSwitch, null, this.biometricSwitchListener);
        }
        // Example: pending true makes the banner root GONE; false, or no view model, makes it
        // VISIBLE.
        if ((dirtyFlags & 0x64L) != 0) this.infoCard.getRoot().setVisibility(bannerVisibility);
        if ((dirtyFlags & 0x50L) != 0) this.infoCard.setDetailFragment(fragmentFunction);
        // Runs the included binding's own pending work on every pass, whatever bits were set here.
        ViewDataBinding.executeBindingsOn(this.infoCard);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) return true;

        }
        return this.infoCard.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x40L;
        }
        this.infoCard.invalidateAll();
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        ErrorCallbacks fragment = this.fragment;
        if (fragment != null) {
            fragment.onConfirm();
        }
    }

    // Writes the switch state back to the view model.
    private InverseBindingListener biometricSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // When there is no view model or flag the new value is dropped. Setting the flag fires
            // its callback, which sets bit 2 and rebinds the switch with the same value.
            boolean newValue = toggleSwitch.isChecked();
            NotificationToggleViewModel viewModel = BiometricSettingsBinding.this.viewModel;
            if (viewModel != null) {
                ObservableBoolean notificationsEnabled = viewModel.getNotificationsEnabled();
                if (notificationsEnabled != null) {
                    notificationsEnabled.set(newValue);
                }
            }
        }
    };

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
