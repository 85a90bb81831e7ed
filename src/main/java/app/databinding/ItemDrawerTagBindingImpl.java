/*
 * Binds one device-list item layout to three variables: a connection flag, a tag device detail and
 * a list view model. It also drives an included temperature layout. Each typed setter records its
 * change as a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under the lock and updates only the views whose inputs changed. The device detail
 * drives the name texts, icons, background shape, content descriptions and the temperature alert
 * flags passed to the included layout, and the connection flag sets the signal icon's visibility.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.geo.ViewBindingAdaptersKt;

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.DeviceOnboardingStatus;
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.sensor.TemperatureSensor;
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Preferences;
import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.model.TagDeviceDetail;
import com.valsaro.syncuptag.viewmodel.TagListViewModel;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public class ItemDrawerTagBindingImpl extends DeviceDetailBinding {

    /**
     * Declares that the root view in slot 0 embeds the temperature layout; it is filled in the
     * static block.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no bound expressions to slots 8 to 13 of the bindings array,
     * so the parent class can still hold them.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * The low bits record pending changes: 0x1 for the included layout, 0x4 for connected, 0x20
     * for device detail, 0x40 for the view model and 0x80 for full invalidation. Bits from 0x100
     * upward are only set on the local copy inside executeBindings.
     */
    private long mDirtyFlags;

    static {
        // Sized to the 14 binding slots that the view tree is mapped into.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);

        sIncludes.setIncludes(0, new String[]{"temperature_layout"}, new int[]{7}, new int[]{R.layout.temperature_layout});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.clDeviceDetails, 9);
        sViewsWithIds.put(R.id.device_status_cl, 10);
        sViewsWithIds.put(R.id.offline_text, 11);
        sViewsWithIds.put(R.id.device_since_details, 12);
        sViewsWithIds.put(R.id.loading_location, 13);
    }

    public ItemDrawerTagBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills a 14-slot array, which the private constructor
        // then casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ItemDrawerTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must match the parent constructor's parameter order. The 1 tells the
        // parent that one observable local field exists, used for the included layout as field 0.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[9], (CustomFontTextView) bindings[5], (CustomFontTextView) bindings[12], (ConstraintLayout) bindings[10], (View) bindings[8], (ImageView) bindings[4], (ImageView) bindings[6], (TemperatureLayoutBinding) bindings[7], (ProgressBar) bindings[13], (ImageView) bindings[2], (CustomFontTextView) bindings[11], (CustomFontTextView) bindings[3], (ImageView) bindings[1]);
        // Held at all ones only until invalidateAll below replaces it with the full-invalidation
        // bit.
        mDirtyFlags = -1;
        name.setTag(null);
        icon.setTag(null);
        batteryIcon.setTag(null);
        // Registers the included binding, so its changes reach onFieldChange as local field 0.
        setContainedBinding(includedStatus);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        signalIcon.setTag(null);
        label2.setTag(null);
        image.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 is 0x80, a bit that every mask in executeBindings includes, so the next pass
            // recomputes every view.
            mDirtyFlags = 128;
        }
        // The included layout keeps its own flags, so it is invalidated separately.
        includedStatus.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the included layout counts as pending here too, because
        // executeBindings flushes it.
        if (includedStatus.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setConnected(Boolean connected) {
        this.mConnected = connected;
        synchronized (this) {
            // Bit 0x4 is only in the 0x84 mask, so of this item's views only the signal icon's
            // visibility is recomputed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setDeviceDetail(TagDeviceDetail deviceDetail) {
        this.mDeviceDetail = deviceDetail;
        synchronized (this) {
            // Bit 0x20 falls in both the 0xa0 and 0xe0 masks, so the texts, icons, alert flags and
            // onboarding flag are all recomputed.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setViewModel(TagListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x40 is only in the 0xe0 mask, so a new view model refreshes just the onboarding
            // flag of the included layout.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner as this one.
        includedStatus.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTemperatureLayout((TemperatureLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTemperatureLayout(TemperatureLayoutBinding TemperatureLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Only fieldId 0 marks this binding dirty. Bit 0x1 appears in none of the
                    // masks in executeBindings, so the resulting pass mostly flushes the included
                    // layout.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a setter called during binding
            // queues a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean connected = this.mConnected;
        int connectedVisibleGoneConvertedInt = 0;
        TagDeviceDetail deviceDetail = this.mDeviceDetail;
        boolean flagTwoDeviceDetailIsPHCMonitor = false;
        java.lang.String deviceDetailName3 = null;
        String deviceDetailGetDisplayName = null;
        boolean flagThreeViewModelOnboardingStatusCheckViewModel = false;
        TagListViewModel viewModel = this.mViewModel;
        Drawable viewImageViewContextR45DrawableBgCirc = null;
        boolean deviceDetailHighTempAlert = false;
        java.lang.String deviceDetailName4 = null;
        boolean deviceDetailLowTempAlert = false;
        boolean deviceDetailAboveHighTemp = false;
        boolean deviceDetailBelowLowTemp = false;
        Preferences deviceDetailD = null;

        if ((dirtyFlags & 0x84L) != 0) {
            // safeUnbox turns a null connection flag into false, so the signal icon stays GONE
            // until a value arrives.
            flagTwoDeviceDetailIsPHCMonitor = ViewDataBinding.safeUnbox(connected);
            if ((dirtyFlags & 0x84L) != 0) {
                if (flagTwoDeviceDetailIsPHCMonitor) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            connectedVisibleGoneConvertedInt = flagTwoDeviceDetailIsPHCMonitor ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            if ((dirtyFlags & 0xa0L) != 0) {
                boolean deviceDetailSquareIcon = false;
                TemperatureSensor deviceDetailF2 = null;
                // With a null detail, all these values stay null or false, which gives a circle
                // background and no thresholds.
                if (deviceDetail != null) {
                    deviceDetailName4 = deviceDetail.getName();
                    deviceDetailF2 = deviceDetail.getTemperature();
                    deviceDetailName3 = deviceDetail.getName();
                    deviceDetailD = deviceDetail.getPreferences();
                    deviceDetailSquareIcon = deviceDetail.isSharedTracker();
                }
                if ((dirtyFlags & 0xa0L) != 0) {
                    if (deviceDetailSquareIcon) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                deviceDetailGetDisplayName = "Picture of " + deviceDetailName4;
                viewImageViewContextR45DrawableBgCirc = deviceDetailSquareIcon ? AppCompatResources.getDrawable(image.getContext(), R.drawable.bg_square_white) : AppCompatResources.getDrawable(image.getContext(), R.drawable.bg_circle_white);
                // A missing sensor reads as 0.0 and a missing threshold as 0. So with no
                // preferences, 0.0 counts as both above high and below low, yet both alerts stay
                // off because their enable flags unbox from null to false.
                double deviceDetailFGetTemperature = deviceDetailF2 != null ? deviceDetailF2.getSensorValue() : 0.0;
                java.lang.Integer deviceDetailNameHighTempThreshold = deviceDetailD != null ? deviceDetailD.getHighTemperatureThreshold() : null;
                java.lang.Integer deviceDetailNameLowerTempThreshold = deviceDetailD != null ? deviceDetailD.getLowTemperatureThreshold() : null;
                int deviceDetailNameHighTempThresholdConvertedInt = ViewDataBinding.safeUnbox(deviceDetailNameHighTempThreshold);
                int deviceDetailNameLowerTempThresholdConvertedInt = ViewDataBinding.safeUnbox(deviceDetailNameLowerTempThreshold);
                // Both comparisons are inclusive. With a high threshold of 35, a reading of 35.0
                // counts as above high; with a low threshold of 5, a reading of 5.0 counts as
                // below low.
                deviceDetailAboveHighTemp = deviceDetailFGetTemperature >= deviceDetailNameHighTempThresholdConvertedInt;
                deviceDetailBelowLowTemp = deviceDetailFGetTemperature <= deviceDetailNameLowerTempThresholdConvertedInt;
                if ((dirtyFlags & 0xa0L) != 0) {
                    if (deviceDetailAboveHighTemp) {
                        // These higher bits exist only in the local copy, and they gate the reads
                        // of the push-notification settings below.
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0xa0L) != 0) {
                    if (deviceDetailBelowLowTemp) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            }
            // Computed whenever the detail, the view model or a full invalidation is dirty. A null
            // view model leaves the onboarding flag false.
            DeviceOnboardingStatus deviceDetailOnboardingStatus = deviceDetail != null ? deviceDetail.getOnboardingStatus() : null;
            if (viewModel != null) {
                flagThreeViewModelOnboardingStatusCheckViewModel = viewModel.isOnboardingInProgress(deviceDetailOnboardingStatus);
            }
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            deviceDetailLowTempAlert = ViewDataBinding.safeUnbox(deviceDetailD != null ? deviceDetailD.getLowTemperaturePushNotificationsEnabled() : null);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // For example, a reading of 38.0 against a threshold of 35 sets 0x200, and the flag
            // becomes true only if high-temperature push notifications are enabled.
            deviceDetailHighTempAlert = ViewDataBinding.safeUnbox(deviceDetailD != null ? deviceDetailD.getHighTemperaturePushNotificationsEnabled() : null);
        }
        boolean deviceDetailLowTempAlertFlagTwo = false;
        boolean deviceDetailHighTempAlertFlagFour = false;
        if ((dirtyFlags & 0xa0L) != 0) {
            // an alert is shown only when the threshold is crossed and the alert is enabled
            deviceDetailLowTempAlertFlagTwo = deviceDetailBelowLowTemp && deviceDetailLowTempAlert;
            deviceDetailHighTempAlertFlagFour = deviceDetailAboveHighTemp && deviceDetailHighTempAlert;
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            TextViewBindingAdapter.setText(this.name, deviceDetailName3);
            ViewBindingAdaptersKt.updateBatteryOverheatIcon(this.icon, deviceDetail);
            ViewBindingAdaptersKt.updateBatteryOverheatIcon(this.batteryIcon, deviceDetail);
            // The included layout's values set here are flushed by executeBindingsOn at the end of
            // this method.
            this.includedStatus.setFlagFour(deviceDetailHighTempAlertFlagFour);
            this.includedStatus.setFlagTwo(deviceDetailLowTempAlertFlagTwo);
            this.includedStatus.setTagDeviceDetail(deviceDetail);
            TextViewBindingAdapter.setText(this.label2, deviceDetailName4);
            ImageViewBindingAdapter.setImageDrawable(this.image, viewImageViewContextR45DrawableBgCirc);
            // The tracker icon is loaded after the background drawable is set on the same image
            // view.
            ViewBindingAdaptersKt.loadTrackerIcon(this.image, deviceDetail);
            // View.setContentDescription needs API level 4, hence the guard.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.signalIcon.setContentDescription(deviceDetailGetDisplayName);
                this.image.setContentDescription(deviceDetailGetDisplayName);
            }
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.includedStatus.setFlagThree(flagThreeViewModelOnboardingStatusCheckViewModel);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.signalIcon.setVisibility(connectedVisibleGoneConvertedInt);
        }
        // Runs last, so the included layout binds with the flags and detail just passed to it.
        executeBindingsOn(includedStatus);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
