/*
 * Keeps the tracker settings screen in step with a DeviceSettingViewModel and sends its taps to a
 * NavigationListener. The setters and the observable-change handlers only OR bits into mDirtyFlags
 * under the object lock and request a rebind. executeBindings later takes a snapshot of those
 * bits, re-reads and re-registers each observable whose bit (or the view-model or
 * full-invalidation bit) is set, and writes only the matching views. The click listeners and the
 * switch's inverse listener are attached once, on a full invalidation. They look up the current
 * fragment or view model when they fire, so replacing either never requires attaching them again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.fragment.NavigationListener;
import com.valsaro.syncuptag.model.TagDeviceDetail;
import com.valsaro.syncuptag.viewmodel.DeviceSettingViewModel;
import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomFontTextView;
import com.valsaro.syncuptag.widgets.CustomSwitchMaterial;
import callback.ClickHandler;

/**
 * Binds the tracker settings layout to a DeviceSettingViewModel and a NavigationListener. Change bits
 * in mDirtyFlags: 0x1 to 0x80 are observable fields 0 to 7, 0x100 is the fragment, 0x200 is the
 * view model, and 0x400 is a full invalidation.
 */
public class FragmentDeviceSettingBindingImpl extends TagSettingsBinding implements ClickHandler.Listener {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 14 to 34 of the bindings array, for views that have an id but no
     * binding tag; slots 0 to 13 are found through their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root view, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final NestedScrollView scrollView;
    /**
     * Handler id 3: attached to eleventhText in executeBindings, and onClick turns it into the
     * fragment's onBack.
     */
    @NonNull
    private final View.OnClickListener settingsClickListener;
    /**
     * Handler id 1: attached to toggleSwitch as a plain click listener, and onClick turns it into
     * onRetry.
     */
    @NonNull
    private final View.OnClickListener backClickListener;
    /**
     * Handler id 4: attached to twelfthText, and onClick turns it into onDone.
     */
    @NonNull
    private final View.OnClickListener removeClickListener;
    /**
     * Handler id 2: attached to tenthText, and onClick turns it into onSkip.
     */
    @NonNull
    private final View.OnClickListener shareClickListener;
    /**
     * Handler id 5: attached to customButton, and onClick turns it into onDismiss.
     */
    @NonNull
    private final View.OnClickListener deleteClickListener;
    // Writes the switch state back to the view model's notification flag
    private InverseBindingListener notificationCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the switch when its state changes; the null checks below make a change that
            // comes before setViewModel, or from a view model without this field, do nothing.
            boolean isChecked = toggleSwitch.isChecked();
            DeviceSettingViewModel viewModel = FragmentDeviceSettingBindingImpl.this.mViewModel;
            if (viewModel != null) {
                ObservableBoolean notification = viewModel.getNotificationEnabled();
                if (notification != null) {
                    // Setting the observable fires onFieldChange for local id 2, which marks 0x4
                    // so the switch and its description are bound again.
                    notification.set(isChecked);
                }
            }
        }
    };
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows it to 0x400; every later read and write holds the lock on this.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_trackerNotification, 14);
        sViewsWithIds.put(R.id.tv_trackerNotification, 15);
        sViewsWithIds.put(R.id.separator_deviceNotification, 16);
        sViewsWithIds.put(R.id.separator_support_details, 17);
        sViewsWithIds.put(R.id.separator_motion_alert, 18);
        sViewsWithIds.put(R.id.support_details_label, 19);
        sViewsWithIds.put(R.id.deviceNameSplitter3, 20);
        sViewsWithIds.put(R.id.system_name_textView, 21);
        sViewsWithIds.put(R.id.guideline, 22);
        sViewsWithIds.put(R.id.guidelineRight, 23);
        sViewsWithIds.put(R.id.deviceNameSplitter4, 24);
        sViewsWithIds.put(R.id.activation_status_textView, 25);
        sViewsWithIds.put(R.id.deviceNameSplitter5, 26);
        sViewsWithIds.put(R.id.imei_textView, 27);
        sViewsWithIds.put(R.id.splitter6, 28);
        sViewsWithIds.put(R.id.iccid_textView, 29);
        sViewsWithIds.put(R.id.iccid_splitter6, 30);
        sViewsWithIds.put(R.id.firmware_version_textView, 31);
        sViewsWithIds.put(R.id.splitter7, 32);
        sViewsWithIds.put(R.id.modem_version_textView, 33);
        sViewsWithIds.put(R.id.splitter9, 34);
    }

    public FragmentDeviceSettingBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the total slot count: 0 to 13 for the tagged views and 14 to 34 for the id-only
        // views listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    private FragmentDeviceSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observables this binding tracks, matching local ids 0 to 7 in
        // onFieldChange; each cast pairs a bindings slot with a view in the order the superclass
        // constructor takes them.
        super(bindingComponent, root, 8
                , (CustomFontTextView) bindings[8]
                , (CustomFontTextView) bindings[25]
                , (View) bindings[20]
                , (View) bindings[24]
                , (View) bindings[26]
                , (CustomFontTextView) bindings[11]
                , (CustomFontTextView) bindings[31]
                , (Guideline) bindings[22]
                , (Guideline) bindings[23]
                , (View) bindings[30]
                , (CustomFontTextView) bindings[10]
                , (CustomFontTextView) bindings[29]
                , (CustomFontTextView) bindings[9]
                , (CustomFontTextView) bindings[27]
                , (LottieAnimationView) bindings[6]
                , (CustomFontTextView) bindings[12]
                , (CustomFontTextView) bindings[33]
                , (ConstraintLayout) bindings[14]
                , (View) bindings[16]
                , (View) bindings[18]
                , (View) bindings[17]
                , (View) bindings[5]
                , (View) bindings[28]
                , (View) bindings[32]
                , (View) bindings[34]
                , (CustomFontTextView) bindings[19]
                , (CustomFontTextView) bindings[7]
                , (CustomFontTextView) bindings[21]
                , (CustomFontTextView) bindings[2]
                , (CustomFontTextView) bindings[3]
                , (CustomButton) bindings[13]
                , (CustomFontTextView) bindings[4]
                , (CustomSwitchMaterial) bindings[1]
                , (CustomFontTextView) bindings[15]
        );
        // Clears the binding tags, which mapBindings needed only to locate these views.
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        this.firstText.setTag(null);
        this.thirdText.setTag(null);
        this.animationView.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.fifthText.setTag(null);
        this.spacerFour.setTag(null);
        this.eighthText.setTag(null);
        this.tenthText.setTag(null);
        this.eleventhText.setTag(null);
        this.customButton.setTag(null);
        this.twelfthText.setTag(null);
        this.toggleSwitch.setTag(null);
        // Stores this binding on the root view so it can be found again from the view.
        setRootTag(root);
        // listeners
        settingsClickListener = new ClickHandler(this, 3);
        backClickListener = new ClickHandler(this, 1);
        removeClickListener = new ClickHandler(this, 4);
        shareClickListener = new ClickHandler(this, 2);
        deleteClickListener = new ClickHandler(this, 5);
        // Marks a full binding, so the first executeBindings attaches every listener and fills
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: 0x400 alone already selects every block in executeBindings,
            // because each mask there includes it.
            mDirtyFlags = 0x400L;
        }
        // Schedules a deferred binding pass instead of binding at once, so several changes in a
        // row share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local id passed to updateRegistration; an id outside 0 to 7 is ignored
        // and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceNameField((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeTagDetailField((ObservableField<TagDeviceDetail>) object, fieldId);
            case 2 :
                return onChangeNotificationField((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeSerialField((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeImeiField((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeIccidField((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeModemVersionField((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeMotionAlertField((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeviceNameField(ObservableField<String> DeviceName, int fieldId) {
        // Only fieldId 0, a change of the whole observable, marks bit 0x1 and returns true so the
        // framework requests a rebind; other property ids return false. The seven handlers below
        // follow the same pattern for bits 0x2 to 0x80.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeTagDetailField(ObservableField<TagDeviceDetail> TagDetail, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeNotificationField(ObservableBoolean Notification, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeSerialField(ObservableField<String> Serial, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeImeiField(ObservableField<String> Imei, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeIccidField(ObservableField<String> Iccid, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeModemVersionField(ObservableField<String> ModemVersion, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeMotionAlertField(ObservableBoolean MotionAlert, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable DeviceSettingViewModel ViewModel) {
        // Bit 0x200 is in every field mask of executeBindings, so a new view model makes all eight
        // observables be re-read and re-registered, which moves the listeners off the old model's
        // fields.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable NavigationListener Fragment) {
        // The fragment needs no view update: onClick reads mFragment at tap time, and no mask in
        // executeBindings includes 0x100.
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final void onClick(int clickHandlerId, View eleventhText) {
        // Each case reads mFragment at the moment of the tap and does nothing when it is null, so
        // taps before setFragment are dropped.
        switch(clickHandlerId) {
            case 1: {
                NavigationListener trackerSettingsFragment = this.mFragment;
                boolean settingsFragmentNull = trackerSettingsFragment != null;
                if (settingsFragmentNull) {
                    trackerSettingsFragment.onRetry();
                }
                break;
            }
            case 2: {
                NavigationListener fragment1 = this.mFragment;
                boolean fragmentNull = fragment1 != null;
                if (fragmentNull) {
                    fragment1.onSkip();
                }
                break;
            }
            case 3: {
                NavigationListener trackerSettingsFragment = this.mFragment;
                boolean settingsFragmentNull = trackerSettingsFragment != null;
                if (settingsFragmentNull) {
                    trackerSettingsFragment.onBack();
                }
                break;
            }
            case 4: {
                NavigationListener cho = this.mFragment;
                boolean choSmartControlsFragment = cho != null;
                if (choSmartControlsFragment) {
                    cho.onDone();
                }
                break;
            }
            case 5: {
                NavigationListener fragment1 = this.mFragment;
                boolean fragmentNull = fragment1 != null;
                if (fragmentNull) {
                    fragment1.onDismiss();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a change that lands during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every block in this pass works on the same view model.
        DeviceSettingViewModel viewModel = this.mViewModel;

        if ((dirtyFlags & 0x400L) != 0) {
            dirtyFlags |= 0x2000L;
        }
        String deviceName;
        String hardwareId;
        String actionButtonText;
        boolean notificationEnabled;
        String notificationDescription;
        String serialNumber;
        String firmwareVersion;
        String onBoardingText;
        String supportLabel;
        int loadingVisibility;
        // 0x6ff covers field bits 0x1 to 0x80 plus the view-model and full bits. Example: only the
        // serial field changes, so dirtyFlags is 0x8; this test passes, only the 0x608 block reads
        // a value, and only fifthText is written below.
        if ((dirtyFlags & 0x6ffL) != 0) {
            if ((dirtyFlags & 0x601L) != 0) {
                ObservableField<String> deviceNameField = null;
                if (viewModel != null) {
                    deviceNameField = viewModel.getDeviceName();
                }
                // Re-registering with the current observable moves the change listener to whatever
                // field the view model now holds; a null view model or field leaves id 0
                // unregistered and the text null.
                updateRegistration(0, deviceNameField);
                deviceName = null;
                if (deviceNameField != null) {
                    deviceName = deviceNameField.get();
                }
            } else {
                deviceName = null;
            }
            if ((dirtyFlags & 0x602L) != 0) {
                ObservableField<TagDeviceDetail> tagDetail = null;
                if (viewModel != null) {
                    tagDetail = viewModel.getSelectedDevice();
                }
                updateRegistration(1, tagDetail);
                TagDeviceDetail tagDeviceDetail = null;
                if (tagDetail != null) {
                    tagDeviceDetail = tagDetail.get();
                }
                boolean sharedTracker;
                if (tagDeviceDetail != null) {
                    // A missing device detail counts as not shared, so the button falls back to
                    // the delete wording.
                    sharedTracker = tagDeviceDetail.isSharedTrackerValue();
                    hardwareId = tagDeviceDetail.getHardwareId();
                } else {
                    hardwareId = null;
                    sharedTracker = false;
                }
                if ((dirtyFlags & 0x602L) != 0) {
                    if (sharedTracker) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // A shared tracker gives the remove_shared_tracker string; otherwise, including
                // when no device is selected, the button shows delete_tracker, resolved through
                // the button's own resources.
                actionButtonText = sharedTracker ? customButton.getResources().getString(R.string.remove_shared_tracker) : customButton.getResources().getString(R.string.delete_tracker);
            } else {
                hardwareId = null;
                actionButtonText = null;
            }
            if ((dirtyFlags & 0x604L) != 0) {
                ObservableBoolean notification = null;
                if (viewModel != null) {
                    notification = viewModel.getNotificationEnabled();
                }
                updateRegistration(2, notification);
                // Defaults to false when the view model or the field is missing, so the switch
                // then shows as off.
                notificationEnabled = false;
                if (notification != null) {
                    notificationEnabled = notification.get();
                }
                if ((dirtyFlags & 0x604L) != 0) {
                    if (notificationEnabled) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // The content description follows the checked state, so accessibility services
                // announce enabled or disabled.
                notificationDescription = toggleSwitch.getResources().getString(notificationEnabled ? R.string.trackerSettings_tracker_notification_enabled : R.string.trackerSettings_tracker_notification_disabled);
            } else {
                notificationEnabled = false;
                notificationDescription = null;
            }
            if ((dirtyFlags & 0x608L) != 0) {
                ObservableField<String> serial = null;
                if (viewModel != null) {
                    serial = viewModel.getSerialNumber();
                }
                updateRegistration(3, serial);
                serialNumber = null;
                if (serial != null) {
                    serialNumber = serial.get();
                }
            } else {
                serialNumber = null;
            }
            // Local id 4 holds getFirmwareVersion, and its bit 0x10 gates titleText.
            if ((dirtyFlags & 0x610L) != 0) {
                ObservableField<String> modemVersion = null;
                if (viewModel != null) {
                    modemVersion = viewModel.getFirmwareVersion();
                }
                updateRegistration(4, modemVersion);
                firmwareVersion = null;
                if (modemVersion != null) {
                    firmwareVersion = modemVersion.get();
                }
            } else {
                firmwareVersion = null;
            }
            if ((dirtyFlags & 0x620L) != 0) {
                ObservableField<String> iccid = null;
                if (viewModel != null) {
                    // Local id 5 holds getOnBoardingText, and its bit 0x20 gates actionButton's
                    // text.
                    iccid = viewModel.getOnBoardingText();
                }
                updateRegistration(5, iccid);
                onBoardingText = null;
                if (iccid != null) {
                    onBoardingText = iccid.get();
                }
            } else {
                onBoardingText = null;
            }
            if ((dirtyFlags & 0x640L) != 0) {
                ObservableField<String> imei = null;
                if (viewModel != null) {
                    // Local id 6 holds getSupportLabel, and its bit 0x40 gates eighthText.
                    imei = viewModel.getSupportLabel();
                }
                updateRegistration(6, imei);
                supportLabel = null;
                if (imei != null) {
                    supportLabel = imei.get();
                }
            } else {
                supportLabel = null;
            }
            if ((dirtyFlags & 0x680L) != 0) {
                ObservableBoolean motionAlert = null;
                if (viewModel != null) {
                    // Local id 7 holds getLoading, and its bit 0x80 gates the animation's
                    // visibility.
                    motionAlert = viewModel.getLoading();
                }
                updateRegistration(7, motionAlert);
                boolean viewModelGetLoading = false;
                if (motionAlert != null) {
                    viewModelGetLoading = motionAlert.get();
                }
                if ((dirtyFlags & 0x680L) != 0) {
                    if (viewModelGetLoading) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                // While loading, the animation is visible; otherwise GONE removes it from the
                // layout instead of only hiding it.
                loadingVisibility = viewModelGetLoading ? View.VISIBLE : View.GONE;
            } else {
                // 0 equals View.VISIBLE, but it is applied only when 0x680 matches, which this
                // branch rules out.
                loadingVisibility = 0;
            }
        } else {
            loadingVisibility = 0;
            hardwareId = null;
            actionButtonText = null;
            deviceName = null;
            onBoardingText = null;
            notificationEnabled = false;
            notificationDescription = null;
            serialNumber = null;
            firmwareVersion = null;
            supportLabel = null;
        }
        // Each view write below repeats its block's mask, so a view is touched only in a pass
        // where its value was just computed, and the defaults from the else branches are never
        // written.
        if ((dirtyFlags & 0x620L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, onBoardingText);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, firmwareVersion);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindingAdapter.setText(this.firstText, deviceName);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            TextViewBindingAdapter.setText(this.thirdText, hardwareId);
            TextViewBindingAdapter.setText(this.customButton, actionButtonText);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            this.animationView.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            TextViewBindingAdapter.setText(this.fifthText, serialNumber);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // 8 is View.GONE: spacerFour and twelfthText are hidden once on a full invalidation,
            // and no later pass changes them.
            this.spacerFour.setVisibility((8));
            this.tenthText.setOnClickListener(this.shareClickListener);
            this.eleventhText.setOnClickListener(this.settingsClickListener);
            this.customButton.setOnClickListener(this.deleteClickListener);
            this.twelfthText.setOnClickListener(this.removeClickListener);
            this.twelfthText.setVisibility((8));
            // The switch gets both a click listener (id 1) and, through setListeners, one
            // checked-change listener that calls the inverse listener, so user toggles reach the
            // view model.
            this.toggleSwitch.setOnClickListener(this.backClickListener);
            CompoundButtonBindingAdapter.setListeners(this.toggleSwitch, null, notificationCheckedListener);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            TextViewBindingAdapter.setText(this.eighthText, supportLabel);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // setChecked writes only when the state differs, so a value the inverse listener just
            // pushed does not fire it again and start a loop.
            CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, notificationEnabled);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.toggleSwitch.setContentDescription(notificationDescription);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
