/*
 * Binds a push-notification settings row to a PushNotificationViewModel and a SettingsMenuHandler,
 * and drives an included banner binding. The switch is two-way: executeBindings pushes the
 * pushEnabled LiveData into it, and switchCheckedListener writes user changes back. The
 * notifications-enabled flag hides the banner when it is true. Dirty bits gate each view update,
 * and lifecycle owner, invalidation, pending checks and execution are all forwarded to the
 * included banner binding so that it updates together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.fragment.SettingsMenuHandler;
import com.valsaro.syncuptag.viewmodel.PushNotificationViewModel;
import com.valsaro.syncuptag.widgets.CustomFontTextView;
import com.valsaro.syncuptag.widgets.CustomSwitchMaterial;

public class PushNotificationBinding extends SwitchSettingsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    // Writes the switch state back into the view model
    private InverseBindingListener switchCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // setValue notifies slot 2, whose rebind sets the same checked value again;
            // CompoundButtonBindingAdapter.setChecked ignores a value the switch already has,
            // which ends the round trip. With no view model or LiveData, the change is not stored.
            boolean checked = toggle.isChecked();

            PushNotificationViewModel mySwitch = switchViewModel;
            if ((mySwitch != null ? 1 : 0) != 0) {

                androidx.lifecycle.MutableLiveData<Boolean> pushEnabled = mySwitch.getPushEnabled();
                if ((pushEnabled != null ? 1 : 0) != 0) {
                    pushEnabled.setValue(checked);
                }
            }
        }
    };

    // 1, 2, 4: observed fields; 8: fragment; 16: view model; 32: full rebind
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        // Seven slots cover binding indexes 0–6. The banner layout is included into the root (slot
        // 0) and lands in slot 2, which the constructor casts to DetailSectionBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"push_notification_banner_layout"}, new int[]{2}, new int[]{R.layout.push_notification_banner_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator_push_notification, 3);
        sViewsWithIds.put(R.id.tv_push_notification, 4);
        sViewsWithIds.put(R.id.tv_push_notification_explanation, 5);
        sViewsWithIds.put(R.id.separator_end, 6);
    }

    public PushNotificationBinding(DataBindingComponent bindingComponent, View root) {
        // Seven binding slots, 0 to 6, matching the size given to sIncludes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PushNotificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 registration slots: 0 is the included banner binding, 1 the notifications flag, 2 the
        // pushEnabled LiveData.
        super(bindingComponent, root, 3, (CustomSwitchMaterial) bindings[1], (DetailSectionBinding) bindings[2], (View) bindings[6], (View) bindings[3], (CustomFontTextView) bindings[4], (CustomFontTextView) bindings[5]);
        this.mDirtyFlags = -1;
        this.toggle.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the banner binding to this one so that it is handled as part of this binding.
        setContainedBinding(this.includedRow);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work that exists only in the banner binding still counts, because
        // executeBindings runs it.
        if (this.includedRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is in every mask in executeBindings, so this forces every view update.
            this.mDirtyFlags = 32;
        }
        this.includedRow.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBanner((DetailSectionBinding) object, fieldId);
            case 1:
                return onChangeObservableFlag((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeEnabledData((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeBanner(DetailSectionBinding Banner, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeObservableFlag(ObservableBoolean ObservableFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnabledData(androidx.lifecycle.MutableLiveData<Boolean> EnabledData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The banner binding gets the same owner, so any LiveData it observes follows this
        // binding's lifecycle.
        this.includedRow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setSwitchFragment(SettingsMenuHandler SwitchFragment) {
        this.switchFragment = SwitchFragment;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setSwitchViewModel(PushNotificationViewModel SwitchViewModel) {
        this.switchViewModel = SwitchViewModel;
        synchronized (this) {
            // Bit 16 is in masks 50, 52 and 54, so a new view model re-reads and re-registers both
            // observables.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean jbooleanItemSettings = null;
        boolean ime = false;
        String resString = null;
        SettingsMenuHandler switchFragment = this.switchFragment;
        PushNotificationViewModel switchViewModel = this.switchViewModel;
        // 54 is 32 | 16 | 4 | 2: a full rebind, a new view model or a change of either observable.
        // Example: toggling pushEnabled alone sets 4, which matches 54 and 52 but not 50, so the
        // banner is left alone.
        long viewModelDirty = dirtyFlags & 54;
        int bannerVisibility = 0;
        android.content.res.Resources resources_settings = null;
        if (viewModelDirty != 0) {
            long notificationsDirty = dirtyFlags & 50;
            if (notificationsDirty != 0) {
                boolean jbooleanNotificationsEnabled;
                ObservableBoolean NotificationsEnabled = (switchViewModel != null ? switchViewModel.getNotificationsEnabled() : null);
                updateRegistration(1, NotificationsEnabled);
                if (NotificationsEnabled != null) {
                    jbooleanNotificationsEnabled = NotificationsEnabled.get();
                } else {
                    jbooleanNotificationsEnabled = false;
                }
                if (notificationsDirty != 0) {
                    dirtyFlags |= jbooleanNotificationsEnabled ? 512 : 256;
                }
                // The banner is GONE (8) when notifications are enabled and VISIBLE (0) otherwise,
                // including with no view model, where the flag reads false.
                bannerVisibility = jbooleanNotificationsEnabled ? 8 : 0;
            }
            long pushEnabledDirty = dirtyFlags & 52;
            if (pushEnabledDirty != 0) {
                androidx.lifecycle.MutableLiveData EnabledData = (switchViewModel != null ? switchViewModel.getPushEnabled() : null);
                updateLiveDataRegistration(2, EnabledData);
                if (EnabledData != null) {
                    jbooleanItemSettings = (Boolean) EnabledData.getValue();
                }
                // safeUnbox turns a null LiveData value into false, so an unset value shows the
                // switch off with the disabled description.
                ime = ViewDataBinding.safeUnbox(jbooleanItemSettings);
                if (pushEnabledDirty != 0) {
                    dirtyFlags |= ime ? 128 : 64;
                }
                if (ime) {
                    resources_settings = this.toggle.getResources();
                    resString = resources_settings.getString(R.string.accessibility_notification_enabled);
                } else {
                    resources_settings = this.toggle.getResources();
                    resString = resources_settings.getString(R.string.accessibility_notification_disabled);
                }
            }
        }
        if ((52 & dirtyFlags) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.toggle, ime);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.toggle.setContentDescription(resString);
            }
        }
        if ((32 & dirtyFlags) != 0) {
            // Installed once, on a full rebind: no plain checked-change listener, only the inverse
            // listener that writes back into pushEnabled.
            CompoundButtonBindingAdapter.setListeners(this.toggle, null, this.switchCheckedListener);
        }
        if ((50 & dirtyFlags) != 0) {
            this.includedRow.getRoot().setVisibility(bannerVisibility);
        }
        // 40 is 32 | 8: the fragment is passed down on a full rebind or after setSwitchFragment
        // replaces it.
        if ((40 & dirtyFlags) != 0) {
            this.includedRow.setDetailFragment(switchFragment);
        }
        // Runs on every pass, so the banner's own pending bindings are applied in the same pass as
        // this binding's.
        ViewDataBinding.executeBindingsOn(this.includedRow);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
