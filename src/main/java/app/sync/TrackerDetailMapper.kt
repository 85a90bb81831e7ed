/*
 * Turns platform trackers into TagDeviceDetail rows. mapTrackers filters the list, then
 * resolveLocation picks a location display for each tracker, calling the geocoder only when
 * needed. toTagDetail then builds the row from the tracker, its position and the motion lock map.
 * Trackers are handled one at a time in list order, and the shared counter for default names
 * depends on that order.
 */
package app.sync

import android.content.Context
import app.geo.CodeUtils
import app.geo.GeocoderHelper
import app.prefs.TrackerPrefs
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.MotionLockResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.DeviceOnboardingStatus
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.GeofenceResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Tracker
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.model.LocationDisplay
import com.valsaro.syncuptag.model.SensorData.LocationSensor as TagLocationSensor
import com.valsaro.syncuptag.model.TagDeviceDetail
import kotlin.jvm.internal.Ref
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class TrackerDetailMapper @Inject constructor(
    private val context: Context,
    private val geocoderUtil: GeocoderHelper,
    private val preferenceUtil: TrackerPrefs
) {

    /**
     * Keeps a tracker unless it has no geofences and also no current device id; either one is
     * enough to keep it.
     */
    private fun hasTrackerLocation(tagModelDataModel: Tracker): Boolean {
        return !(tagModelDataModel.geofences.isNullOrEmpty() && tagModelDataModel.currentDevice?.deviceId.isNullOrEmpty())
    }

    private fun resolveLocation(
        geofences: Iterable<GeofenceResponse>,
        tagModelDataModel: Tracker
    ): Single<Triple<Tracker, TagLocationSensor?, LocationDisplay>> {
        val device = tagModelDataModel.currentDevice
        val mappedLocation = device?.sensorData?.location?.let {
            TagLocationSensor(it.latitude, it.longitude, it.radius)
        }

        // The first geofence whose geometry contains the device position wins; with no position,
        // no geofence can match.
        val matchedGeofence = mappedLocation?.let { location ->
            geofences.firstOrNull { GeocoderHelper.isWithinGeofence(location, it.geometry) }
        }

        // Branch order sets priority: a matching geofence beats onboarding status, and onboarding
        // states beat a missing position. The geocoder is called only when a position exists and
        // none of the earlier cases hold.
        return when {
            matchedGeofence != null ->
                Single.just<LocationDisplay>(LocationDisplay.InGeofence(matchedGeofence))

            device?.onboardingStatus == DeviceOnboardingStatus.ONBOARDING ->
                Single.just<LocationDisplay>(LocationDisplay.Onboarding)

            device?.onboardingStatus == DeviceOnboardingStatus.FAILED ->
                Single.just<LocationDisplay>(LocationDisplay.OnboardingFailed)

            mappedLocation == null ->
                Single.just<LocationDisplay>(LocationDisplay.UnKnownLocation)

            else ->
                geocoderUtil.reverseGeocode(
                    mappedLocation.latitude,
                    mappedLocation.longitude
                )
                    .subscribeOn(Schedulers.io())
                    .singleOrError()
                    .map<LocationDisplay> { address ->
                        LocationDisplay.AtLocation(address)
                    }
                    .onErrorReturn {
                        // singleOrError turns an empty or multi-item geocoder result into an
                        // error, so those cases land here along with geocoder failures.
                        LocationDisplay.UnKnownAddress
                    }
        }.map { display ->
            Triple(tagModelDataModel, mappedLocation, display)
        }
    }

    private fun toTagDetail(
        trackerCount: Ref.IntRef,
        motionLock: Map<Tracker, MotionLockResponse>,
        triple: Triple<Tracker, TagLocationSensor?, LocationDisplay>
    ): TagDeviceDetail {

        val (tagModelDataModel, mappedLocation, resolvedLocation) = triple

        // trackerCount is shared by every call in one mapTrackers stream. Only trackers with
        // neither an avatar URL nor a local avatar take a number: the first two such trackers get
        // the name string plus 1 and plus 2. Trackers with an avatar keep their own name and use
        // no number.
        var trackerName = tagModelDataModel.name
        if (tagModelDataModel.avatarUrl.isNullOrEmpty() &&
            tagModelDataModel.localAvatarImageName.isNullOrEmpty()
        ) {
            trackerName = context.getString(R.string.tracker_name_space) + trackerCount.element
            trackerCount.element++
        }

        var recurringTimeSelected = durationToIndex(
            tagModelDataModel.locationRateValueInSeconds
        )

        if (tagModelDataModel.locationRateProfile ==
            Tracker.LocationRateProfile.PREDEFINED
        ) {
            // A predefined rate profile always selects index 5, overriding the index mapped from
            // the duration.
            recurringTimeSelected = 5
        }

        // False when the map is empty, has no entry for this tracker, or the entry's enabled flag
        // is null; the lookup relies on Tracker equality.
        val isQuickTrackingEnabled =
            !motionLock.isNullOrEmpty() &&
                    (motionLock[tagModelDataModel]?.enabled ?: false)

        // Paused while the current time lies between the motion lock's start and end dates.
        val pauseTracker =
            !motionLock.isNullOrEmpty() &&
                    (motionLock[tagModelDataModel]?.endTime?.time ?: 0) >
                    // A missing end time counts as 0, which is never in the future, so the result
                    // is false. A missing start time also counts as 0 and passes.
                    java.util.GregorianCalendar().timeInMillis &&
                    (motionLock[tagModelDataModel]?.startTime?.time ?: 0) <
                    java.util.GregorianCalendar().timeInMillis

        // The offline flag is true when isOnline is false or there is no current device. The
        // avatar flag mirrors the default-name test above. The owner flag is true when the device
        // owner id differs from the user id, and false when both are null.
        return TagDeviceDetail(
            tagModelDataModel.avatarUrl,
            tagModelDataModel.localAvatarImageName,
            tagModelDataModel.id,
            tagModelDataModel.currentDevice?.deviceId,
            tagModelDataModel.currentDevice?.serialNumber,
            trackerName,
            tagModelDataModel.thingTypeDisplayName,
            recurringTimeSelected,
            resolvedLocation,
            tagModelDataModel.currentDevice?.sensorData?.location
                ?.updateDate,
            mappedLocation,
            tagModelDataModel.currentDevice?.sensorData?.device?.batteryLevel,
            tagModelDataModel.geofences,
            tagModelDataModel.currentDevice?.onboardingStatus,
            tagModelDataModel.currentDevice?.isOnline != true,
            tagModelDataModel.currentDevice?.offlineReason,
            tagModelDataModel.currentDevice?.sensorData?.device?.updateDate,
            tagModelDataModel.locationRateProfile,
            tagModelDataModel.locationRateType,
            tagModelDataModel.locationRateValueInSeconds,
            !(tagModelDataModel.avatarUrl.isNullOrEmpty() &&
                    tagModelDataModel.localAvatarImageName.isNullOrEmpty()),
            tagModelDataModel.currentDevice?.trackingModeData,
            tagModelDataModel.currentDevice?.sensorData?.device,
            TagDeviceDetail.LUFUpdateState.INACTIVE,
            tagModelDataModel.preferences,
            tagModelDataModel.locationHistory,
            !(tagModelDataModel.currentDevice?.ownerId
                .equals(
                    preferenceUtil.userDetails
                        ?.userProfile
                        ?.userId
                )),
            tagModelDataModel.currentDevice?.sensorData?.temperature,
            tagModelDataModel.quickTrackingModeEnabled,
            isQuickTrackingEnabled,
            pauseTracker,
            tagModelDataModel.sosMode,
            tagModelDataModel.alternateUser,
            tagModelDataModel.trackerCoppa,
            tagModelDataModel.currentDevice?.model
        ).apply {

            // Derived from the resolved display, so the text matches the location state chosen in
            // resolveLocation.
            val lastLocationString =
                resolvedLocation.resolveText(context)

            this.lastLocationString = lastLocationString
            this.name = trackerName
        }
    }

    fun mapTrackers(
        tagList: List<Tracker>,
        geofences: Iterable<GeofenceResponse>,
        motionLock: Map<Tracker, MotionLockResponse>
    ): Observable<TagDeviceDetail> {

        // A new counter for each mapTrackers call, starting at 1.
        val trackerCount = Ref.IntRef()
        trackerCount.element = 1

        // concatMapSingle waits for each location lookup before starting the next, so output keeps
        // tagList order. After a geocoder call, the following map can run on an io thread.
        return Observable.fromIterable(tagList)
            .filter { hasTrackerLocation(it) }
            .concatMapSingle { resolveLocation(geofences, it) }
            .map { toTagDetail(trackerCount, motionLock, it) }
    }

    companion object {

        // Maps the location rate, in minutes, to the index of the selected interval.
        private fun durationToIndex(duration: Long): Int {
            // Example: a rate that toMinutes turns into 60 gives index 2; any value not listed,
            // such as 30, gives 0.
            return when (CodeUtils.toMinutes(duration).toInt()) {
                2 -> 4
                10 -> 3
                60 -> 2
                720 -> 1
                else -> 0
            }
        }
    }
}
