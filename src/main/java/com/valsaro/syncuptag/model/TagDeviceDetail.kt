/*
 * Holds the state of one tracker device, used for display and for passing between Android
 * components as a Parcelable. Its constructor fields feed several derived members: a location and
 * radius fixed at construction, date strings formatted again on each read, a live-tracking state,
 * and the battery icon and label that updateBatteryIcon and updateBatteryText draw into views.
 * writeToParcel and Creator.createFromParcel must handle the fields in exactly the same order.
 * Each nullable primitive, each nullable enum and the location sensor carries an int presence
 * flag. equals, hashCode and toString cover every constructor field but leave out
 * lastLocationString.
 */
package com.valsaro.syncuptag.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.geo.CodeUtils
import app.geo.clearContentDescription
import app.geo.hideView
import com.bumptech.glide.Glide
import com.google.android.gms.maps.model.LatLng
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.AlternateUser
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.DeviceOnboardingStatus
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.OfflineReason
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.TrackingModeData
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.sensor.DeviceSensor
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.sensor.TemperatureSensor
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.GeofenceResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.TrackerCoppa
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.LocationHistory
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Preferences
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.SosMode
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Tracker
import com.valsaro.syncuptag.MainApplication
import com.valsaro.syncuptag.R
import java.util.ArrayList
import java.util.Date

/**
 * The constructor properties are the whole parcelled and compared state. Several of them are vars
 * (avatar, name, type, rate settings, LUF state, preferences, SOS, alternate user, COPPA) and can
 * be changed in place. Because equals and hashCode read those vars, changing one on an instance
 * held in a hash-based set or map changes its hash while it is stored there.
 */
class TagDeviceDetail(
    var avatarUrl: String?,
    var localAvatarImageName: String?,
    override val id: String,
    val deviceId: String?,
    val hardwareId: String?,
    override var name: String?,
    var type: String?,
    var performanceLevel: Int?,
    val lastLocation: LocationDisplay?,
    val updatedTime: Date?,
    val locationData: SensorData.LocationSensor?,
    val battery: Int?,
    val geofences: List<GeofenceResponse>?,
    val onboardingStatus: DeviceOnboardingStatus?,
    val isOffline: Boolean,
    val offlineReason: OfflineReason?,
    val updateDate: Date?,
    var locationRateProfile: Tracker.LocationRateProfile,
    var locationRateType: Tracker.LocationRateType?,
    var locationRateValueInSeconds: Long?,
    var isTackerDeviceProfileSetUpCompleted: Boolean?,
    val trackingModeData: TrackingModeData?,
    val currentDevice: DeviceSensor?,
    var lufUpdateState: LUFUpdateState,
    var preferences: Preferences?,
    val locationHistory: LocationHistory?,
    val isSharedTracker: Boolean,
    val temperature: TemperatureSensor?,
    var isQuickTrackingModeEnabled: Boolean?,
    val isInMotion: Boolean,
    val isMotionTriggered: Boolean,
    var isSOSEnabled: SosMode?,
    var alternateUser: AlternateUser?,
    var trackerCoppa: TrackerCoppa?,
    val iccid: String?,
) : Parcelable, IAvatarItem, IMapItem {

    /**
     * The parcel stores this enum by constant name and reads it back with valueOf, so both sides
     * need the same constant names.
     */
    enum class LUFUpdateState { INACTIVE, ACTIVE, COMPLETED }

    /**
     * Result of getLiveTrackingState. WAITING corresponds only to the
     * WAITING_FOR_DEVICE_TO_REPORT_LIVE tracking mode.
     */
    enum class LiveTrackingState {
        DISABLED,
        WAITING,
        ENABLED
    }

    /**
     * Not a constructor field, so it is left out of equals, hashCode, toString and the parcel. An
     * unparcelled copy gets the initializer's value, and two instances that differ only here still
     * compare equal.
     */
    var lastLocationString = ""

    /**
     * A getter rather than a stored value, so every read formats updatedTime again through the
     * application context; a null updatedTime is passed through to the formatter as is.
     */
    val updatedTimeText: String?
        get() = CodeUtils.formatRelativeTime(
            MainApplication.mainApplicationContext, updatedTime, null
        )

    /**
     * Three guards return DISABLED before the mode is consulted: the caller's qtmEnabled is false,
     * there is no location sensor, or there is no tracking mode data. The
     * isQuickTrackingModeEnabled field is not read here; only the argument counts. Example:
     * qtmEnabled true, locationData present and mode LIVE gives ENABLED.
     */
    fun getLiveTrackingState(qtmEnabled: Boolean): LiveTrackingState {
        if (!qtmEnabled) {
            return LiveTrackingState.DISABLED
        }

        if (locationData == null) {
            return LiveTrackingState.DISABLED
        }

        val trackingModeData = this.trackingModeData ?: return LiveTrackingState.DISABLED

        // The when has no else branch, so the compiler requires these three cases to cover every
        // TrackingMode. Adding a mode therefore fails to compile until it is mapped here.
        return when (trackingModeData.trackingMode) {
            TrackingModeData.TrackingMode.NORMAL -> {
                LiveTrackingState.DISABLED
            }
            TrackingModeData.TrackingMode.WAITING_FOR_DEVICE_TO_REPORT_LIVE -> {
                LiveTrackingState.WAITING
            }
            TrackingModeData.TrackingMode.LIVE -> {
                LiveTrackingState.ENABLED
            }
        }
    }

    /**
     * Null when there is no history or the history has no date. Otherwise the date is formatted
     * together with the history's own timeZoneId, again on every read.
     */
    val locationHistoryText: String?
        get() = locationHistory?.let { history ->
            history.date?.let {
                CodeUtils.formatDateTime(
                    MainApplication.mainApplicationContext,
                    it,
                    history.timeZoneId
                )
            }
        }

    /**
     * Evaluated once during construction from locationData, which is a val, so it cannot drift
     * from it later. It is null when there is no location sensor.
     */
    override val location = computeLocation()

    /**
     * Also fixed at construction. The accuracy override reads it, so accuracy is null whenever
     * locationData is.
     */
    val radius = locationData?.radius

    /**
     * These overrides map constructor fields onto the interface members. accuracy comes from
     * radius, imageUrl from avatarUrl, isMoving from isInMotion, isOnline from the inverse of
     * isOffline, and sosMode from isSOSEnabled.
     */
    override val accuracy: Double?
        get() = radius
    override val imageUrl: String?
        get() = avatarUrl
    override val isMoving: Boolean
        get() = isInMotion
    override val isOnline: Boolean
        get() = !isOffline
    override val sosMode: SosMode?
        get() = isSOSEnabled
    /**
     * Both isFavorite and isSelected are constant false, whatever the instance holds.
     */
    override val isFavorite: Boolean?
        get() = false
    override val isSelected: Boolean
        get() = false

    /**
     * Starts from the generic tag icon. When a local avatar name is set, it looks the name up as a
     * drawable in the caller's package. The elvis fallback applies only when context or its
     * resources is null; a null name skips the lookup entirely.
     */
    override fun getPlaceholderResId(context: Context?): Int {
        var placeholderResId = R.drawable.ic_tag_type_other_small_icon
        localAvatarImageName?.let {
            placeholderResId =
                context?.resources?.getIdentifier(it, "drawable", context.packageName)
                    ?: R.drawable.ic_tag_type_other_small_icon
        }

        return placeholderResId
    }

    /**
     * Picks the battery icon and its spoken description. A non-null offline reason takes
     * precedence, and only when it is null do the device's battery status and level decide. The
     * view is first made visible so that this call can undo an earlier GONE or hide.
     */
    fun updateBatteryIcon(iconTarget: ImageView) {
        iconTarget.visibility = View.VISIBLE
        // OUT_OF_BATTERY and SYSTEM share the dead-battery icon. MANUAL and NO_COMMUNICATION set
        // the view to GONE and leave its content description as it was.
        offlineReason?.let {
            when (it) {
                OfflineReason.OUT_OF_BATTERY,
                OfflineReason.SYSTEM -> {
                    Glide.with(iconTarget).load(R.drawable.ic_dead_battery_24_x)
                        .into(iconTarget)
                    iconTarget.contentDescription =
                        iconTarget.context.getString(R.string.out_of_battery)
                }
                OfflineReason.THERMAL -> {
                    Glide.with(iconTarget).load(R.drawable.ic_overheated_temp)
                        .into(iconTarget)
                    iconTarget.contentDescription =
                        iconTarget.context.getString(R.string.battery_status_overheated)
                }
                OfflineReason.MANUAL -> {
                    iconTarget.visibility = View.GONE
                }
                OfflineReason.NO_COMMUNICATION-> {
                    iconTarget.visibility = View.GONE
                }
            }
        } ?: run {
            // batteryStatus is compared with enum ordinals, so it holds a position in
            // SensorData.BatteryStatus, and reordering that enum changes which branch a stored
            // value selects. This first branch takes every status other than normal and low. A
            // null currentDevice also lands here, because its null status differs from both
            // ordinals.
            when {
                currentDevice?.batteryStatus != SensorData.BatteryStatus.normal.ordinal &&
                        currentDevice?.batteryStatus != SensorData.BatteryStatus.low.ordinal -> {
                    // charging draws the charging icon. charged draws the full icon only at
                    // exactly 100; charged at 80 draws ic_battery_charging with the charging text
                    // plus 80%. damaged, uninstalled, unknown and any other value, including a
                    // null device, draw the unknown icon.
                    when {
                        currentDevice?.batteryStatus == SensorData.BatteryStatus.charging.ordinal -> {
                            Glide.with(iconTarget).load(R.drawable.ic_battery_charging)
                                .into(iconTarget)
                            iconTarget.contentDescription =
                                iconTarget.context.getString(R.string.battery_charging) +
                                        currentDevice?.batteryLevel + "%"
                        }
                        currentDevice?.batteryStatus == SensorData.BatteryStatus.charged.ordinal -> {
                            if (currentDevice?.batteryLevel == 100) {
                                Glide.with(iconTarget).load(R.drawable.ic_battery_full)
                                    .into(iconTarget)
                                iconTarget.contentDescription =
                                    iconTarget.context.getString(R.string.battery_level) +
                                            currentDevice?.batteryLevel + "%"
                            } else {
                                Glide.with(iconTarget).load(R.drawable.ic_battery_charging)
                                    .into(iconTarget)
                                iconTarget.contentDescription =
                                    iconTarget.context.getString(R.string.battery_charging) +
                                            currentDevice?.batteryLevel + "%"
                            }
                        }
                        currentDevice?.batteryStatus == SensorData.BatteryStatus.damaged.ordinal ||
                                currentDevice?.batteryStatus == SensorData.BatteryStatus.uninstalled.ordinal ||
                                currentDevice?.batteryStatus == SensorData.BatteryStatus.unknown.ordinal -> {
                            Glide.with(iconTarget).load(R.drawable.ic_battery_unknown)
                                .into(iconTarget)
                            iconTarget.contentDescription =
                                iconTarget.context.getString(R.string.battery_state) +
                                        iconTarget.context.getString(R.string.unknown)
                        }
                        else -> {
                            Glide.with(iconTarget).load(R.drawable.ic_battery_unknown)
                                .into(iconTarget)
                            iconTarget.contentDescription =
                                iconTarget.context.getString(R.string.battery_state) +
                                        iconTarget.context.getString(R.string.unknown)
                        }
                    }
                }
                // Reached only for normal or low status, so the level alone picks the icon. A
                // level of 35 falls in 20..50 and draws ic_battery_20_to_50, with the
                // battery_level text plus 35% as description. Together the ranges below cover
                // every Int, so the final else is reached only when the level is null.
                currentDevice?.batteryLevel in 0..19 -> {
                    Glide.with(iconTarget).load(R.drawable.ic_battery_1_to_19)
                        .into(iconTarget)
                    iconTarget.contentDescription = iconTarget.context.getString(R.string.battery_level) +
                            currentDevice?.batteryLevel + "%"
                }
                currentDevice?.batteryLevel in 20..50 -> {
                    Glide.with(iconTarget).load(R.drawable.ic_battery_20_to_50)
                        .into(iconTarget)
                    iconTarget.contentDescription = iconTarget.context.getString(R.string.battery_level) +
                            currentDevice?.batteryLevel + "%"
                }
                currentDevice?.batteryLevel in 51..75 -> {
                    Glide.with(iconTarget).load(R.drawable.ic_battery_51_to_75)
                        .into(iconTarget)
                    iconTarget.contentDescription = iconTarget.context.getString(R.string.battery_level) +
                            currentDevice?.batteryLevel + "%"
                }
                currentDevice?.batteryLevel in 76..100 -> {
                    Glide.with(iconTarget).load(R.drawable.ic_battery_full)
                        .into(iconTarget)
                    iconTarget.contentDescription = iconTarget.context.getString(R.string.battery_level) +
                            currentDevice?.batteryLevel + "%"
                }
                // Levels outside the valid range hide the indicator
                currentDevice?.batteryLevel in Int.MIN_VALUE..0 || currentDevice?.batteryLevel in 101..Int.MAX_VALUE -> {
                    iconTarget.hideView()
                    iconTarget.clearContentDescription()
                }
                else -> {
                    Glide.with(iconTarget).load(R.drawable.ic_battery_unknown)
                        .into(iconTarget)
                    iconTarget.contentDescription = iconTarget.context.getString(R.string.battery_state) +
                            iconTarget.context.getString(R.string.unknown)
                }
            }
        }
    }

    /**
     * Writes the battery label and its colour. With an offline reason, the label names the reason
     * in offline_red and the content description is not touched. Otherwise the status and level
     * decide the label, in dimGrey. A null fragment leaves the colour unchanged and makes the
     * offline texts null.
     */
    fun updateBatteryText(textTarget: TextView, fragment: Fragment?) {
        // Visibility is reset first because the out-of-range branch hides the label, and this
        // call has to undo an earlier hide.
        textTarget.visibility = View.VISIBLE
        if (offlineReason != null) {
            when (offlineReason) {
                OfflineReason.OUT_OF_BATTERY,
                OfflineReason.SYSTEM -> {
                    textTarget.text =
                        fragment?.resources?.getString(R.string.device_out_of_battery)
                }
                OfflineReason.THERMAL -> {
                    textTarget.text =
                        fragment?.resources?.getString(R.string.overheated)
                }
                OfflineReason.MANUAL -> {
                    textTarget.text =
                        fragment?.resources?.getString(R.string.device_offline_text)
                }
                OfflineReason.NO_COMMUNICATION -> {
                    textTarget.text =
                        fragment?.resources?.getString(R.string.battery_offline_text)
                }
            }
            // The colour is set after the text, and only when a fragment supplies resources.
            fragment?.resources?.let { resources ->
                textTarget.setTextColor(resources.getColor(R.color.offline_red, null))
            }
        } else {
            fragment?.resources?.let { resources ->
                textTarget.setTextColor(resources.getColor(R.color.dimGrey, null))
            }

            when {
                // Only normal status range-checks the level: 42 gives the text 42% and the
                // description battery_level plus 42%. Together the three ranges cover every Int,
                // so the else below runs only for a null level.
                currentDevice?.batteryStatus == SensorData.BatteryStatus.normal.ordinal -> {
                    when {
                        currentDevice?.batteryLevel in 0..100 -> {
                            textTarget.text = currentDevice?.batteryLevel.toString() + "%"
                            textTarget.contentDescription =
                                fragment?.getString(R.string.battery_level) + currentDevice?.batteryLevel.toString() + "%"
                        }
                        // Levels outside the valid range hide the label
                        currentDevice?.batteryLevel in Int.MIN_VALUE..0 || currentDevice?.batteryLevel in 101..Int.MAX_VALUE -> {
                            textTarget.hideView()
                            textTarget.clearContentDescription()
                        }
                        else -> {
                            textTarget.text = fragment?.getString(R.string.unknown)
                            textTarget.contentDescription = fragment?.getString(R.string.battery_state) +
                                    fragment?.getString(R.string.unknown)
                        }
                    }
                }
                // Low and charging print the level as it is, with no range check, unlike normal.
                currentDevice?.batteryStatus == SensorData.BatteryStatus.low.ordinal ||
                        currentDevice?.batteryStatus == SensorData.BatteryStatus.charging.ordinal -> {
                    textTarget.text = currentDevice?.batteryLevel.toString() + "%"
                    textTarget.contentDescription = fragment?.getString(R.string.battery_level) +
                            currentDevice?.batteryLevel.toString() + "%"
                }
                // charged at exactly 100 shows 100%. Any other level shows the charging word,
                // while the description still carries the number; 80 gives the battery_charging
                // text plus 80%.
                currentDevice?.batteryStatus == SensorData.BatteryStatus.charged.ordinal -> {
                    if (currentDevice?.batteryLevel == 100) {
                        textTarget.text = currentDevice?.batteryLevel.toString() + "%"
                        textTarget.contentDescription = fragment?.getString(R.string.battery_level) +
                                currentDevice?.batteryLevel.toString() + "%"
                    } else {
                        textTarget.text = fragment?.getString(R.string.charging)
                        textTarget.contentDescription = fragment?.getString(R.string.battery_charging) +
                                currentDevice?.batteryLevel.toString() + "%"
                    }
                }
                // damaged, uninstalled and unknown show the unknown text. So does the else for any
                // other status value, including a null currentDevice, whose status matches no
                // ordinal.
                currentDevice?.batteryStatus == SensorData.BatteryStatus.damaged.ordinal ||
                        currentDevice?.batteryStatus == SensorData.BatteryStatus.uninstalled.ordinal ||
                        currentDevice?.batteryStatus == SensorData.BatteryStatus.unknown.ordinal -> {
                    textTarget.text = fragment?.getString(R.string.unknown)
                    textTarget.contentDescription = fragment?.getString(R.string.battery_state) +
                            fragment?.getString(R.string.unknown)
                }
                else -> {
                    textTarget.text = fragment?.getString(R.string.unknown)
                    textTarget.contentDescription = fragment?.getString(R.string.battery_state) +
                            fragment?.getString(R.string.unknown)
                }
            }
        }
    }

    /**
     * Returns null when there is no location sensor, otherwise a LatLng built from its latitude
     * and longitude. The location initializer calls it once, but it is public, and each direct
     * call builds a new LatLng.
     */
    fun computeLocation() = locationData?.let {
        LatLng(
            it.latitude,
            it.longitude
        )
    }

    /**
     * 0 declares that the flattened form contains no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns at the first differing constructor field, comparing each with its own equals. Date
     * fields compare by their time value, and geofences compare as lists, element by element in
     * order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TagDeviceDetail) return false

        if (avatarUrl != other.avatarUrl) return false
        if (localAvatarImageName != other.localAvatarImageName) return false
        if (id != other.id) return false
        if (deviceId != other.deviceId) return false
        if (hardwareId != other.hardwareId) return false
        if (name != other.name) return false
        if (type != other.type) return false
        if (performanceLevel != other.performanceLevel) return false
        if (lastLocation != other.lastLocation) return false
        if (updatedTime != other.updatedTime) return false
        if (locationData != other.locationData) return false
        if (battery != other.battery) return false
        if (geofences != other.geofences) return false
        if (onboardingStatus != other.onboardingStatus) return false
        if (isOffline != other.isOffline) return false
        if (offlineReason != other.offlineReason) return false
        if (updateDate != other.updateDate) return false
        if (locationRateProfile != other.locationRateProfile) return false
        if (locationRateType != other.locationRateType) return false
        if (locationRateValueInSeconds != other.locationRateValueInSeconds) return false
        if (isTackerDeviceProfileSetUpCompleted != other.isTackerDeviceProfileSetUpCompleted) return false
        if (trackingModeData != other.trackingModeData) return false
        if (currentDevice != other.currentDevice) return false
        if (lufUpdateState != other.lufUpdateState) return false
        if (preferences != other.preferences) return false
        if (locationHistory != other.locationHistory) return false
        if (isSharedTracker != other.isSharedTracker) return false
        if (temperature != other.temperature) return false
        if (isQuickTrackingModeEnabled != other.isQuickTrackingModeEnabled) return false
        if (isInMotion != other.isInMotion) return false
        if (isMotionTriggered != other.isMotionTriggered) return false
        if (isSOSEnabled != other.isSOSEnabled) return false
        if (alternateUser != other.alternateUser) return false
        if (trackerCoppa != other.trackerCoppa) return false
        if (iccid != other.iccid) return false

        return true
    }

    /**
     * Folds the same fields that equals compares with the usual 31 multiplier, so equal instances
     * hash equally. Each null adds 0, and Int multiplication wraps on overflow instead of failing.
     */
    override fun hashCode(): Int {
        var result = avatarUrl?.hashCode() ?: 0
        result = 31 * result + (localAvatarImageName?.hashCode() ?: 0)
        result = 31 * result + id.hashCode()
        result = 31 * result + (deviceId?.hashCode() ?: 0)
        result = 31 * result + (hardwareId?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (performanceLevel?.hashCode() ?: 0)
        result = 31 * result + (lastLocation?.hashCode() ?: 0)
        result = 31 * result + (updatedTime?.hashCode() ?: 0)
        result = 31 * result + (locationData?.hashCode() ?: 0)
        result = 31 * result + (battery?.hashCode() ?: 0)
        result = 31 * result + (geofences?.hashCode() ?: 0)
        result = 31 * result + (onboardingStatus?.hashCode() ?: 0)
        // Non-null booleans contribute 1 or 0
        result = 31 * result + (if (isOffline) 1 else 0)
        result = 31 * result + (offlineReason?.hashCode() ?: 0)
        result = 31 * result + (updateDate?.hashCode() ?: 0)
        // Enum values use the identity-based Enum.hashCode, so the result can differ between
        // process runs and is not suited to persisting.
        result = 31 * result + locationRateProfile.hashCode()
        result = 31 * result + (locationRateType?.hashCode() ?: 0)
        result = 31 * result + (locationRateValueInSeconds?.hashCode() ?: 0)
        result = 31 * result + (isTackerDeviceProfileSetUpCompleted?.hashCode() ?: 0)
        result = 31 * result + (trackingModeData?.hashCode() ?: 0)
        result = 31 * result + (currentDevice?.hashCode() ?: 0)
        result = 31 * result + lufUpdateState.hashCode()
        result = 31 * result + (preferences?.hashCode() ?: 0)
        result = 31 * result + (locationHistory?.hashCode() ?: 0)
        result = 31 * result + (if (isSharedTracker) 1 else 0)
        result = 31 * result + (temperature?.hashCode() ?: 0)
        result = 31 * result + (isQuickTrackingModeEnabled?.hashCode() ?: 0)
        result = 31 * result + (if (isInMotion) 1 else 0)
        result = 31 * result + (if (isMotionTriggered) 1 else 0)
        result = 31 * result + (isSOSEnabled?.hashCode() ?: 0)
        result = 31 * result + (alternateUser?.hashCode() ?: 0)
        result = 31 * result + (trackerCoppa?.hashCode() ?: 0)
        result = 31 * result + (iccid?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every constructor field, relying on each nested object's own toString;
     * lastLocationString is not included.
     */
    override fun toString(): String {
        return "TagDeviceDetail(avatarUrl=$avatarUrl, localAvatarImageName=$localAvatarImageName, id=$id, deviceId=$deviceId, hardwareId=$hardwareId, name=$name, type=$type, performanceLevel=$performanceLevel, lastLocation=$lastLocation, updatedTime=$updatedTime, locationData=$locationData, battery=$battery, geofences=$geofences, onboardingStatus=$onboardingStatus, isOffline=$isOffline, offlineReason=$offlineReason, updateDate=$updateDate, locationRateProfile=$locationRateProfile, locationRateType=$locationRateType, locationRateValueInSeconds=$locationRateValueInSeconds, isTackerDeviceProfileSetUpCompleted=$isTackerDeviceProfileSetUpCompleted, trackingModeData=$trackingModeData, currentDevice=$currentDevice, lufUpdateState=$lufUpdateState, preferences=$preferences, locationHistory=$locationHistory, isSharedTracker=$isSharedTracker, temperature=$temperature, isQuickTrackingModeEnabled=$isQuickTrackingModeEnabled, isInMotion=$isInMotion, isMotionTriggered=$isMotionTriggered, isSOSEnabled=$isSOSEnabled, alternateUser=$alternateUser, trackerCoppa=$trackerCoppa, iccid=$iccid)"
    }

    override val isSosEnabled: Boolean
        get() = isSharedTracker

    /** [isSharedTracker], under the name the bindings read. */
    val isSharedTrackerValue: Boolean
        get() = isSharedTracker

    /**
     * This order is the wire format: createFromParcel reads exactly this sequence. Any field
     * added, removed or moved must change both methods together, or every later read is shifted.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(avatarUrl)
        dest.writeString(localAvatarImageName)
        dest.writeString(id)
        dest.writeString(deviceId)
        dest.writeString(hardwareId)
        dest.writeString(name)
        dest.writeString(type)
        // Writes 1 followed by the value when present, or a lone 0 when absent. The reader checks
        // the flag before it reads the value.
        performanceLevel?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: run { dest.writeInt(0) }
        // writeParcelable and writeSerializable record null themselves, so these fields need no
        // separate flag.
        dest.writeParcelable(lastLocation, flags)
        dest.writeSerializable(updatedTime)
        // After the flag, the sensor writes its own fields inline. The reader rebuilds it through
        // SensorData.LocationSensor.CREATOR rather than readParcelable.
        locationData?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: run { dest.writeInt(0) }
        battery?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: run { dest.writeInt(0) }
        // Writes the flag, then the count, then each entry; two geofences write 1, 2, entry,
        // entry. An empty list writes 1, 0 and comes back as an empty list, not null.
        geofences?.let { geos ->
            dest.writeInt(1)
            dest.writeInt(geos.size)
            geos.forEach { dest.writeParcelable(it, flags) }
        } ?: run { dest.writeInt(0) }
        onboardingStatus?.let {
            dest.writeInt(1)
            dest.writeString(it.name)
        } ?: run { dest.writeInt(0) }
        // Non-null booleans become a bare 1 or 0, with no presence flag.
        dest.writeInt(
            if (isOffline) {
                1
            } else {
                0
            }
        )
        offlineReason?.let {
            dest.writeInt(1)
            dest.writeString(it.name)
        } ?: run { dest.writeInt(0) }
        dest.writeSerializable(updateDate)
        // A non-null enum is written by name with no flag. On the reading side, valueOf throws
        // IllegalArgumentException if its enum has no constant by that name.
        dest.writeString(locationRateProfile.name)
        locationRateType?.let {
            dest.writeInt(1)
            dest.writeString(it.name)
        } ?: run { dest.writeInt(0) }
        locationRateValueInSeconds?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: run { dest.writeInt(0) }
        // A nullable boolean takes two ints, the presence flag and then 1 or 0. This keeps null,
        // false and true distinct.
        isTackerDeviceProfileSetUpCompleted?.let {
            dest.writeInt(1)
            dest.writeInt(
                if (it) {
                    1
                } else {
                    0
                }
            )
        } ?: run { dest.writeInt(0) }
        dest.writeParcelable(trackingModeData, flags)
        dest.writeParcelable(currentDevice, flags)
        // Non-null, so written by name with no flag, like locationRateProfile.
        dest.writeString(lufUpdateState.name)
        dest.writeParcelable(preferences, flags)
        dest.writeParcelable(locationHistory, flags)
        dest.writeInt(
            if (isSharedTracker) {
                1
            } else {
                0
            }
        )
        dest.writeParcelable(temperature, flags)
        isQuickTrackingModeEnabled?.let {
            dest.writeInt(1)
            dest.writeInt(
                if (it) {
                    1
                } else {
                    0
                }
            )
        } ?: run { dest.writeInt(0) }
        dest.writeInt(
            if (isInMotion) {
                1
            } else {
                0
            }
        )
        dest.writeInt(
            if (isMotionTriggered) {
                1
            } else {
                0
            }
        )
        // The last three parcelables each carry their own null marker.
        dest.writeParcelable(isSOSEnabled, flags)
        dest.writeParcelable(alternateUser, flags)
        dest.writeParcelable(trackerCoppa, flags)
        // Written last, so it must match the reader's final readString.
        dest.writeString(iccid)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TagDeviceDetail> = Creator()
    }

    class Creator : Parcelable.Creator<TagDeviceDetail> {
        /**
         * Reads values in the order writeToParcel wrote them. A null id fails the !! when the
         * object is built, and an enum name missing from its enum makes valueOf throw.
         */
        override fun createFromParcel(source: Parcel): TagDeviceDetail {
            val avatarUrl = source.readString()
            val localAvatarImageName = source.readString()
            val id = source.readString()
            val deviceId = source.readString()
            val hardwareId = source.readString()
            val name = source.readString()
            val type = source.readString()
            // A 0 flag means the writer stored nothing more, so no value int is read.
            val performanceLevel = if (source.readInt() == 0) {
                null
            } else {
                source.readInt()
            }
            // Nested parcelables are loaded with this class's class loader, so their classes must
            // be visible to it.
            val lastLocation =
                source.readParcelable<LocationDisplay>(TagDeviceDetail::class.java.classLoader)
            // A written null comes back as null; otherwise it is cast back to Date.
            val updatedTime = source.readSerializable() as Date?
            val locationData = if (source.readInt() == 0) {
                null
            } else {
                SensorData.LocationSensor.CREATOR.createFromParcel(source)
            }
            val battery = if (source.readInt() == 0) {
                null
            } else {
                source.readInt()
            }
            // Entries are read as written, null ones included
            @Suppress("UNCHECKED_CAST")
            val geofences = (if (source.readInt() == 0) {
                null
            } else {
                val size = source.readInt()
                ArrayList<GeofenceResponse?>(size).also { geos ->
                    repeat(size) {
                        geos.add(
                            source.readParcelable<GeofenceResponse>(TagDeviceDetail::class.java.classLoader)
                        )
                    }
                }
            }) as List<GeofenceResponse>?
            val onboardingStatus = if (source.readInt() == 0) {
                null
            } else {
                // The !! holds for well-formed data, because a present flag is always followed by
                // a written name.
                DeviceOnboardingStatus.valueOf(source.readString()!!)
            }
            // Any non-zero int reads as true, matching the 1 or 0 the writer uses.
            val isOffline = source.readInt() != 0
            val offlineReason = if (source.readInt() == 0) {
                null
            } else {
                OfflineReason.valueOf(source.readString()!!)
            }
            val updateDate = source.readSerializable() as Date?
            val locationRateProfile = Tracker.LocationRateProfile.valueOf(source.readString()!!)
            val locationRateType = if (source.readInt() == 0) {
                null
            } else {
                Tracker.LocationRateType.valueOf(source.readString()!!)
            }
            val locationRateValueInSeconds = if (source.readInt() == 0) {
                null
            } else {
                source.readLong()
            }
            val isTackerDeviceProfileSetUpCompleted = if (source.readInt() == 0) {
                null
            } else {
                source.readInt() != 0
            }
            val trackingModeData =
                source.readParcelable<TrackingModeData>(TagDeviceDetail::class.java.classLoader)
            val currentDevice =
                source.readParcelable<DeviceSensor>(TagDeviceDetail::class.java.classLoader)
            // Read without a flag because the writer always writes a name here.
            val lufUpdateState = LUFUpdateState.valueOf(source.readString()!!)
            val preferences =
                source.readParcelable<Preferences>(TagDeviceDetail::class.java.classLoader)
            val locationHistory =
                source.readParcelable<LocationHistory>(TagDeviceDetail::class.java.classLoader)
            val isSharedTracker = source.readInt() != 0
            val temperature =
                source.readParcelable<TemperatureSensor>(TagDeviceDetail::class.java.classLoader)
            val isQuickTrackingModeEnabled = if (source.readInt() == 0) {
                null
            } else {
                source.readInt() != 0
            }
            val isInMotion = source.readInt() != 0
            val isMotionTriggered = source.readInt() != 0
            // The last parcelables are read in the order they were written.
            val isSOSEnabled = source.readParcelable<SosMode>(TagDeviceDetail::class.java.classLoader)
            val alternateUser = source.readParcelable<AlternateUser>(TagDeviceDetail::class.java.classLoader)
            val trackerCoppa = source.readParcelable<TrackerCoppa>(TagDeviceDetail::class.java.classLoader)
            val iccid = source.readString()
            // The values are passed positionally in constructor order. Many neighbours share a
            // type (String? and Boolean), so swapping two here would still compile but mix up the
            // fields.
            return TagDeviceDetail(
                avatarUrl,
                localAvatarImageName,
                id!!,
                deviceId,
                hardwareId,
                name,
                type,
                performanceLevel,
                lastLocation,
                updatedTime,
                locationData,
                battery,
                geofences,
                onboardingStatus,
                isOffline,
                offlineReason,
                updateDate,
                locationRateProfile,
                locationRateType,
                locationRateValueInSeconds,
                isTackerDeviceProfileSetUpCompleted,
                trackingModeData,
                currentDevice,
                lufUpdateState,
                preferences,
                locationHistory,
                isSharedTracker,
                temperature,
                isQuickTrackingModeEnabled,
                isInMotion,
                isMotionTriggered,
                isSOSEnabled,
                alternateUser,
                trackerCoppa,
                iccid
            )
        }

        /**
         * Required by Parcelable.Creator for arrays of this type; every slot starts as null.
         */
        override fun newArray(size: Int): Array<TagDeviceDetail?> {
            return arrayOfNulls(size)
        }
    }
}
