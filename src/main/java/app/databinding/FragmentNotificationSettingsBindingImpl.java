/*
 * Binds the notification settings screen to a LightSensorViewModel and two callback objects, and
 * writes the switch state back into the view model. Setters and observable callbacks OR bits into
 * pendingFlags under the object lock and then request a rebind. executeBindings takes and clears
 * those bits in one step, then updates only the views whose inputs are marked. Clicks arrive
 * through ClickHandler objects that call onClick with a fixed id, which routes them to whatever
 * fragment is set at that moment. The included banner binding shares this binding's lifecycle
 * owner, invalidation and pending check, and its own bindings run at the end of every pass.
 */
package app.databinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import callback.ClickHandler;
import com.airbnb.lottie.LottieAnimationView;
import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.fragment.SettingsConfirmationListener;
import com.valsaro.syncuptag.fragment.ListCallbacks;
import com.valsaro.syncuptag.viewmodel.LightSensorViewModel;
import com.valsaro.syncuptag.widgets.CustomFontTextView;
import com.valsaro.syncuptag.widgets.CustomSwitchMaterial;

public class FragmentNotificationSettingsBindingImpl extends SettingsBaseBinding implements ClickHandler.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener firstClickListener;
    /**
     * Dirty bits, each guarded by the object lock: 1 banner binding, 2 pushEnabled LiveData, 4
     * lightSensorEnabled, 8 inProgress, 16 fragment, 32 secondFragment, 64 viewModel, 128 full
     * rebind from invalidateAll.
     */
    private long pendingFlags;
    private final NestedScrollView scrollView;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener secondClickListener;
    /**
     * Inverse binding for the switch: copies its checked state into the view model's pushEnabled
     * LiveData. That change comes back as bit 2 and re-applies the same value through setChecked,
     * which leaves the switch alone when the state already matches. With no view model or no
     * LiveData, the user's toggle is not stored anywhere.
     */
    private InverseBindingListener switchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = FragmentNotificationSettingsBindingImpl.this.toggleSwitch.isChecked();
            LightSensorViewModel lightSensorViewModel = FragmentNotificationSettingsBindingImpl.this.viewModel;
            if (lightSensorViewModel != null) {
                MutableLiveData<Boolean> pushEnabled = lightSensorViewModel.getPushEnabled();
                if (pushEnabled != null) {
                    pushEnabled.setValue(Boolean.valueOf(checked));
                }
            }
        }
    };
    private final View.OnClickListener thirdClickListener;

    static {
        // Sixteen view slots in total. Slot 1 hosts the included banner layout, which is placed in
        // slot 7 and bound as includedStatus.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, new String[]{"push_notification_banner_layout"}, new int[]{7}, new int[]{R.layout.push_notification_banner_layout});
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no bindings are mapped into slots 8 to 15, so that the
        // superclass constructor can receive them as fields.
        sViewsWithIds.put(R.id.separator_safe_zone, 8);
        sViewsWithIds.put(R.id.separator_low_battery, 9);
        sViewsWithIds.put(R.id.separator_device_offline, 10);
        sViewsWithIds.put(R.id.separator_light_sensor, 11);
        sViewsWithIds.put(R.id.trackerSettings_button_lightSensor, 12);
        sViewsWithIds.put(R.id.separator_light_sensor_description, 13);
        sViewsWithIds.put(R.id.tv_light_sensor_description, 14);
        sViewsWithIds.put(R.id.separator_app_updates, 15);
    }

    /**
     * Collects the 16 views in one walk of the layout, then passes the array on to the private
     * constructor.
     */
    public FragmentNotificationSettingsBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, sIncludes, sViewsWithIds));
    }

    /**
     * Called for the included banner binding (local id 0). Only field id 0, the whole-object
     * change, marks bit 1; any other field reports no change and so triggers no rebind.
     */
    private boolean onChangeBannerField(DetailSectionBinding detailSectionBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.pendingFlags |= 1;
        }
        return true;
    }

    /**
     * Marks bit 2 when the observed pushEnabled LiveData emits, so the next pass re-reads the
     * switch state and its description.
     */
    private boolean onChangeLightEnabledLiveData(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.pendingFlags |= 2;
        }
        return true;
    }

    /**
     * Marks bit 8 for the inProgress observable, which then gates the animation's visibility.
     */
    private boolean onChangeAlertsObservable(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.pendingFlags |= 8;
        }
        return true;
    }

    /**
     * Marks bit 4 for the lightSensorEnabled observable, which drives the banner's visibility.
     */
    private boolean onChangeLightSensorObservable(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.pendingFlags |= 4;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the slots used by updateRegistration and updateLiveDataRegistration in
        // executeBindings: 1 pushEnabled, 2 lightSensorEnabled, 3 inProgress. Id 0 is the included
        // binding.
        switch (localFieldId) {
            case 0:
                return onChangeBannerField((DetailSectionBinding) object, fieldId);
            case 1:
                return onChangeLightEnabledLiveData((MutableLiveData) object, fieldId);
            case 2:
                return onChangeLightSensorObservable((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeAlertsObservable((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The banner binding is passed the same owner so that any LiveData it observes follows the
        // same lifecycle.
        this.includedStatus.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setFragment(ListCallbacks listCallbacks) {
        // Bit 16 is set here, but no mask in executeBindings tests it. A new fragment takes effect
        // because onClick reads the field at click time.
        this.fragment = listCallbacks;
        synchronized (this) {
            this.pendingFlags |= 16;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setSecondFragment(SettingsConfirmationListener confirmationListener4) {
        // Bit 32 falls in mask 160, which is tested only to hand this listener to the included
        // banner.
        this.secondFragment = confirmationListener4;
        synchronized (this) {
            this.pendingFlags |= 32;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setViewModel(LightSensorViewModel lightSensorViewModel) {
        // Bit 64 appears in every view-model mask (194, 196, 200), so replacing the view model
        // re-reads all three observables and moves their registrations to the new objects.
        this.viewModel = lightSensorViewModel;
        synchronized (this) {
            this.pendingFlags |= 64;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Ids come from the constructor: 1 from textFive calls onClose, 2 from textFour calls
        // onSave, 3 from textTwo calls onStartClicked. With no fragment set, the click is ignored.
        if (sourceId == 1) {
            ListCallbacks listCallbacks = this.fragment;
            if (listCallbacks != null ? true : false) {
                listCallbacks.onClose();
            }
        } else if (sourceId == 2) {
            ListCallbacks listCallbacks = this.fragment;
            if (listCallbacks != null ? true : false) {
                listCallbacks.onSave();
            }
        } else if (sourceId == 3) {
            ListCallbacks listCallbacks = this.fragment;
            if (listCallbacks != null ? true : false) {
                listCallbacks.onStartClicked();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copy and clear happen under the same lock, so a change that arrives during the pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        SettingsConfirmationListener confirmationListener4 = this.secondFragment;
        LightSensorViewModel lightSensorViewModel = this.viewModel;
        boolean pushEnabledValue;
        String switchDescription;
        int bannerVisibility;
        boolean inProgress;
        // 206 is 128|64|8|4|2: skip all view-model reads unless a full rebind, a new view model or
        // one of its observables is marked.
        if ((dirtyFlags & 206) != 0) {
            // 194 is 128|64|2. For example, a pushEnabled change alone leaves dirtyFlags at 2, and
            // 2 & 194 is non-zero, so this block runs.
            if ((dirtyFlags & 194) != 0) {
                LiveData<Boolean> pushEnabled;
                if (lightSensorViewModel != null) {
                    pushEnabled = lightSensorViewModel.getPushEnabled();
                } else {
                    pushEnabled = null;
                }
                // Registering at slot 1 replaces whatever was observed there before, or stops
                // observing when the value is null.
                updateLiveDataRegistration(1, pushEnabled);
                // safeUnbox turns a null LiveData or a null value into false, so the switch shows
                // as off.
                pushEnabledValue = ViewDataBinding.safeUnbox(pushEnabled != null ? pushEnabled.getValue() : null);
                if ((dirtyFlags & 194) != 0) {
                    if (pushEnabledValue) {
                        dirtyFlags |= 512;
                    } else {
                        dirtyFlags |= 256;
                    }
                }
                // The content description follows the resolved value: the enabled string when true
                // and the disabled string when false, null included.
                switchDescription = this.toggleSwitch.getResources().getString(pushEnabledValue ? R.string.accessibility_lightSensor_notification_enabled : R.string.accessibility_lightSensor_notification_disabled);
            } else {
                pushEnabledValue = false;
                switchDescription = null;
            }
            // 196 is 128|64|4.
            if ((dirtyFlags & 196) != 0) {
                ObservableBoolean lightSensorEnabled;
                if (lightSensorViewModel != null) {
                    lightSensorEnabled = lightSensorViewModel.getLightSensorEnabled();
                } else {
                    lightSensorEnabled = null;
                }
                updateRegistration(2, lightSensorEnabled);
                boolean lightSensorEnabledValue;
                if (lightSensorEnabled != null) {
                    lightSensorEnabledValue = lightSensorEnabled.get();
                } else {
                    lightSensorEnabledValue = false;
                }
                if ((dirtyFlags & 196) != 0) {
                    if (lightSensorEnabledValue) {
                        dirtyFlags |= 2048;
                    } else {
                        dirtyFlags |= 1024;
                    }
                }
                // When the light sensor is enabled the banner is GONE (8); when it is disabled or
                // unknown it is VISIBLE (0).
                if (lightSensorEnabledValue) {
                    bannerVisibility = 8;
                } else {
                    bannerVisibility = 0;
                }
            } else {
                bannerVisibility = 0;
            }
            // 200 is 128|64|8. Bit 8192 set below records that inProgress was read as true during
            // this pass.
            if ((dirtyFlags & 200) != 0) {
                ObservableBoolean inProgressObservable;
                if (lightSensorViewModel != null) {
                    inProgressObservable = lightSensorViewModel.getInProgress();
                } else {
                    inProgressObservable = null;
                }
                updateRegistration(3, inProgressObservable);
                if (inProgressObservable != null) {
                    inProgress = inProgressObservable.get();
                } else {
                    inProgress = false;
                }
                if ((dirtyFlags & 200) != 0) {
                    if (inProgress) {
                        dirtyFlags |= 8192;
                    } else {
                        dirtyFlags |= 4096;
                    }
                }
            } else {
                inProgress = false;
            }
        } else {
            pushEnabledValue = false;
            bannerVisibility = 0;
            inProgress = false;
            switchDescription = null;
        }
        // The animation shows only while in progress and the view model reports no support.
        boolean showAnimation;
        // isLightSensorSupported is only queried when inProgress was true; a missing view model
        // counts as not supported, so the animation can show.
        if ((dirtyFlags & 8192) != 0) {
            showAnimation = !(lightSensorViewModel != null ? lightSensorViewModel.isLightSensorSupported() : false);
        } else {
            showAnimation = false;
        }
        int animationVisibility;
        // Example: inProgress true with no support gives VISIBLE (0); inProgress false forces
        // showAnimation to false, giving GONE (8).
        if ((dirtyFlags & 200) != 0) {
            if (!inProgress) {
                showAnimation = false;
            }
            if ((dirtyFlags & 200) != 0) {
                if (showAnimation) {
                    dirtyFlags |= 32768;
                } else {
                    dirtyFlags |= 16384;
                }
            }
            animationVisibility = showAnimation ? 0 : 8;
        } else {
            animationVisibility = 0;
        }
        if ((200 & dirtyFlags) != 0) {
            // The visibility is applied only when mask 200 was marked, so a pass for other bits
            // does not reset the animation to the default of 0.
            this.animationView.setVisibility(animationVisibility);
        }
        if ((dirtyFlags & 194) != 0) {
            // The checked state and the description are written together from the same pushEnabled
            // read.
            CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, pushEnabledValue);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.toggleSwitch.setContentDescription(switchDescription);
            }
        }
        // Bit 128 is only set by invalidateAll, so the listeners are attached once.
        if ((128 & dirtyFlags) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.toggleSwitch, null, this.switchListener);
            this.textTwo.setOnClickListener(this.thirdClickListener);
            this.textFour.setOnClickListener(this.secondClickListener);
            this.textFive.setOnClickListener(this.firstClickListener);
        }
        if ((196 & dirtyFlags) != 0) {
            // Shares mask 196 with the block that computed bannerVisibility, so the value here is
            // never the unset default of 0 from another branch.
            this.includedStatus.getRoot().setVisibility(bannerVisibility);
        }
        if ((dirtyFlags & 160) != 0) {
            // 160 is 128|32: a new secondFragment, or a full rebind, passes it on to the banner
            // binding.
            this.includedStatus.setDetailFragment(confirmationListener4);
        }
        // Runs the banner's pending bindings unconditionally, at the end of this pass.
        ViewDataBinding.executeBindingsOn(this.includedStatus);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending when either this binding or the included banner has unprocessed changes.
            if (this.pendingFlags != 0) {
                return true;
            }
        }
        if (this.includedStatus.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 128 alone is enough, because every mask in executeBindings
            // includes it.
            this.pendingFlags = 128;
        }
        // Invalidating the banner too makes its next pass redo all of its views.
        this.includedStatus.invalidateAll();
        requestRebind();
    }

    private FragmentNotificationSettingsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The superclass receives 4 observable slots and the typed views: slot 6 is the animation,
        // 5 the switch, 7 the banner binding, and the remaining slots are separators and text
        // views.
        super(bindingComponent, view, 4, (LottieAnimationView) bindings[6], (CustomSwitchMaterial) bindings[5], (DetailSectionBinding) bindings[7], (View) bindings[15], (View) bindings[10], (View) bindings[11], (View) bindings[13], (View) bindings[9], (View) bindings[8], (CustomFontTextView) bindings[12], (CustomFontTextView) bindings[4], (CustomFontTextView) bindings[14], (CustomFontTextView) bindings[3], (CustomFontTextView) bindings[2]);
        // Provisional value; invalidateAll at the end of the constructor replaces it with 128.
        this.pendingFlags = -1;
        // Clears the binding tags that mapBindings left on the views, so they are not mistaken for
        // layout tags later.
        this.animationView.setTag(null);
        NestedScrollView nestedScrollView = (NestedScrollView) bindings[0];
        this.scrollView = nestedScrollView;
        nestedScrollView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.toggleSwitch.setTag(null);
        // Registers the banner as a child binding so it follows this binding's rebind scheduling.
        setContainedBinding(this.includedStatus);
        this.textTwo.setTag(null);
        this.textFour.setTag(null);
        this.textFive.setTag(null);
        setRootTag(view);
        // Ids 1, 2 and 3 are the values onClick switches on.
        this.firstClickListener = new ClickHandler(this, 1);
        this.secondClickListener = new ClickHandler(this, 2);
        this.thirdClickListener = new ClickHandler(this, 3);
        // Schedules the first full pass, which attaches the listeners and fills in every view.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
