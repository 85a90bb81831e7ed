/*
 * Wraps the platform API and local tracker preferences for tag-type trackers: onboarding, updates,
 * invites, buzzer control, motion lock, pings and per-user notification patches. Most network
 * methods build a request model and return the API's Observable or Completable unchanged, so
 * nothing runs until a caller subscribes. getTagDevices zips geofences with the tracker list,
 * looks up motion-lock data for each tracker, maps everything into TagDeviceDetail items, and
 * reports the collected hardware ids and types once the stream completes. The buzzer methods
 * record an expiration in TrackerPrefs after the server call completes, and getLastSeen reads that
 * value back.
 */
package app.data

import android.content.Context
import apptentive.com.android.feedback.Apptentive
import analytics.AnalyticsHolder
import app.geo.PairCombiner
import app.prefs.TrackerPrefs
import app.sync.TrackerDetailMapper
import apioptions.CacheModeResponseStrategy
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.PlatformApi
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.JsonPatch
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.MotionLockResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.Product
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.DeviceLocationPing
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.DeviceModelType
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.MotionLock
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.UpdateTrackingRateRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.request.DeviceLinkOperation
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.request.DeviceLocationPingRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.request.OnOffBuzzerRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.GeofenceResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Entity
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Invitation
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.RedemptionPattern
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.RedemptionType
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.SendTrackerInviteRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.TrackerCoppa
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.AcceptedLocationConsent
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Preferences
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Thing
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Tracker
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.onboard.OnboardTracker
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.update.UpdateTracker
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2.User
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2.user.UserPatch
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import com.valsaro.syncuptag.enums.ApptentiveKeys
import com.valsaro.syncuptag.model.TagDeviceDetail
import com.valsaro.syncuptag.platformprovider.DismissSosProvider
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.Date
import java.util.Optional
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton, so its two lateinit fields are shared by every caller that triggers
 * onThingsAndGeofencesLoaded.
 */
@Singleton
class TrackerRepository @Inject constructor(private val serviceProvider: PlatformApi,
                                            private val apiServiceProvider: DismissSosProvider,
                                            private val mapper: TrackerDetailMapper,
                                            private val preferenceUtil: TrackerPrefs,
                                            private val geofenceRepository: GeofenceRepository) {

    /**
     * Assigned on each pair that getTagDevices loads; reading it before the first assignment
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var thingsResponse: List<Tracker>
    private lateinit var geoFenceResponse: Iterable<GeofenceResponse>

        fun startBuzzer(
            deviceId: String, duration: Int
        ): Completable {
            // The expiration is written only after the server call completes, so a failed request
            // leaves the stored value untouched; duration is passed on unchanged.
            return serviceProvider.initiateBuzzer(
                deviceId = deviceId, request = OnOffBuzzerRequest(true, duration)
            ).doOnComplete { setBuzzerTimeout(this@TrackerRepository, deviceId, duration) }
        }

        /**
         * Returns the shake-to-report flag, the same flag setDebugMode writes.
         */
        fun isLocationTrackingEnabled(): Boolean {
            return preferenceUtil.isShakeToReportEnabled
        }

        fun onboardTracker(
            context: Context,
            imei: String,
            iccid: String?,
            acceptedLocationConsent: AcceptedLocationConsent?
        ): Observable<Tracker> {
            // Registers a new tag with an empty name, the TAG1 model and the predefined rate
            // profile; a null iccid or consent is passed through as null.
            return serviceProvider.createThing<Tracker>(
                OnboardTracker(
                    name = "",
                    deviceLinkOperation = DeviceLinkOperation(
                        kind = DeviceLinkOperation.Kind.REGISTER,
                        identifier = imei,
                        lastFourIcc = iccid,
                        product = Product.TRACKER,
                        model = DeviceModelType.TAG1,
                        location = acceptedLocationConsent
                    ),
                    trackerType = Tracker.Type.TAG,
                    locationRateProfile = Tracker.LocationRateProfile.PREDEFINED
                )
            )
        }

        fun deleteThing(thingId: String): Completable {
            // Sends thingId as petId to the avatar delete call, whereas removeThing deletes the
            // thing itself.
            return serviceProvider.deleteAvatar(petId = thingId)
        }

        fun removeThing(thingId: String): Completable {
            return serviceProvider.deleteThing(thingId)
        }

        fun clearPreferences() {
            // Clears the tag list that saveTags writes and getTagDetails reads.
            preferenceUtil.clearTagList()
        }

        fun setRecordingEnabled(enabled: Boolean) {
            // Writes the flag that isTracking reads back.
            preferenceUtil.setHasDevicesGreaterThanZero(enabled)
        }

        fun saveTags(tagList: List<TagDeviceDetail>) {
            preferenceUtil.setTagList(tagList)
        }

        fun sendInvite(
            potentialRedeemerName: String,
            entityId: String,
            entityDisplayName: String,
            accessCode: String,
            thingType: Thing.Type?,
            trackerCoppa: TrackerCoppa?,
            overrides: RequestOverrides? = null
        ): Observable<Invitation> {
            // Builds one guest-role invitation for a single THING entity, redeemable by access
            // code only, with no phone number, country code or expiry; overrides go straight to
            // the API.
            return serviceProvider.sendInvites(
                SendTrackerInviteRequest(
                    product = Product.TRACKER,
                    accessRole = "GUEST",
                    potentialRedeemerName = potentialRedeemerName,
                    entities = listOf(Entity("THING", entityId, entityDisplayName)),
                    redemptionPatterns = listOf(
                        RedemptionPattern(
                            redemptionType = RedemptionType.ACCESSCODE,
                            msisdn = null,
                            countryCode = null,
                            accessCode = accessCode
                        )
                    ),
                    accessInviteExpirationDateTime = null,
                    deviceType = thingType,
                    trackerCoppa = trackerCoppa
                ), overrides = overrides
            )
        }

        fun updateTrackerState(tracker: Tracker, enabled: Boolean): Observable<Tracker> {
            // Sends only the id, name, tag type and light-sensor flag, so the other UpdateTracker
            // fields are left at their defaults.
            return serviceProvider.updateThing(
                UpdateTracker(
                    thingId = tracker.id,
                    name = tracker.name,
                    trackerType = Tracker.Type.TAG,
                    enableLightSensor = enabled
                )
            )
        }

        fun setAutoSync(enabled: Boolean) {
            // Writes the permission-request flag that isTagSyncing reads back.
            preferenceUtil.setPermissionRequestGiven(enabled)
        }

        fun setDebugMode(value: Boolean) {
            preferenceUtil.setShakeToReportEnabled(value)
        }

        fun updateTagPreferences(tag: TagDeviceDetail, preference: Preferences): Observable<Tracker> {
            // The light sensor is enabled if either push-notification flag is true, with null
            // counting as false; for example, dark-to-light null and light-to-dark true gives
            // enableLightSensor = true.
            return serviceProvider.updateThing(
                UpdateTracker(
                    thingId = tag.id,
                    name = tag.name,
                    localAvatarImageName = tag.localAvatarImageName,
                    thingTypeDisplayName = tag.type,
                    trackerType = Tracker.Type.TAG,
                    locationRateProfile = tag.locationRateProfile,
                    locationRateValueInSeconds = tag.locationRateValueInSeconds,
                    locationRateType = tag.locationRateType,
                    enableLightSensor = preference.lightSensorDarkToLightPushNotificationsEnabled == true
                            || preference.lightSensorLightToDarkPushNotificationsEnabled == true,
                    preferences = preference
                )
            )
        }

        fun stopBuzzer(deviceId: String): Completable {
            // Sends an off request with duration 0 and, only on completion, sets the stored
            // expiration to 0.
            return serviceProvider.initiateBuzzer(
                deviceId = deviceId, request = OnOffBuzzerRequest(false, 0)
            ).doOnComplete { resetBuzzerTimeout(this, deviceId) }
        }

        fun requestMotionLock(motionLock: MotionLock): Observable<MotionLockResponse> {
            return serviceProvider.switchMotionLock<MotionLockResponse>(motionLock)
        }

        fun updateTrackingRate(
            deviceId: String, request: UpdateTrackingRateRequest
        ): Completable {
            return serviceProvider.updateTrackingRate(
                deviceId = deviceId, request = request
            )
        }

        fun updateTagSettings(tag: TagDeviceDetail, preference: Preferences): Observable<Tracker> {
            // Unlike updateTagPreferences, this sets thingType to TRACKER and omits the rate and
            // light-sensor fields.
            return serviceProvider.updateThing(
                UpdateTracker(
                    thingId = tag.id,
                    thingType = Thing.Type.TRACKER,
                    thingTypeDisplayName = tag.type,
                    trackerType = Tracker.Type.TAG,
                    name = tag.name,
                    preferences = preference
                )
            )
        }

        fun updateTracker(tag: UpdateTracker): Observable<Tracker> {
            // Passes a ready-made UpdateTracker straight to the API; setCustomRateProfile builds
            // one and calls this.
            return serviceProvider.updateThing(tag)
        }

        fun setCustomRateProfile(tag: TagDeviceDetail): Observable<Tracker> {
            // Switches the tag to the CUSTOM profile with a fixed 600-second rate and keeps its
            // current rate type.
            return updateTracker(
                UpdateTracker(
                    thingId = tag.id,
                    name = tag.name,
                    localAvatarImageName = tag.localAvatarImageName,
                    thingTypeDisplayName = tag.type,
                    trackerType = Tracker.Type.TAG,
                    locationRateProfile = Tracker.LocationRateProfile.CUSTOM,
                    locationRateValueInSeconds = 600L,
                    locationRateType = tag.locationRateType
                )
            )
        }

        fun setDeviceNotification(
            deviceNotification: Boolean, thingId: String
        ): Observable<User> {
            // One JSON Patch ADD keyed by thingId; for thingId "abc" the path is
            // "/preferences/deviceNotifications/abc" with the boolean as its value.
            val list: List<com.pelvimex.sync_up_mobile_sdk.platformprovider.model.JsonPatch> = listOf(
                JsonPatch(
                    op = JsonPatch.Op.ADD, path = "/preferences/deviceNotifications/$thingId",
                    value = deviceNotification
                )
            )

            // Only the application profile is patched; the user-profile patch list is sent empty.
            val patch = UserPatch(
                userProfile = emptyList(), applicationProfile = list
            )

            return serviceProvider.patchUser(patches = patch)
        }

        fun uploadThingFile(thingId: String, filePath: String): Completable {
            // Uploads the file at filePath through the avatar upload call, with thingId sent as
            // petId.
            return serviceProvider.uploadAvatar(
                petId = thingId, path = filePath
            )
        }

        fun getTrackerStatus(trackerId: String): Completable {
            // Delegates to DismissSosProvider.dismissSOS with the tracker id.
            return apiServiceProvider.dismissSOS(trackerId)
        }

        fun getLastSeen(deviceId: String?): Date {
            // Returns the buzzer expiration written by startBuzzer or stopBuzzer; a null deviceId
            // is passed through to TrackerPrefs.
            return preferenceUtil.getBuzzerExpiration(deviceId)
        }

        fun pingDevice(deviceId: String): Observable<DeviceLocationPing> {
            // Requests a location with the PASSIVE trigger type.
            return serviceProvider.getDeviceLocation(
                deviceId = deviceId, request = DeviceLocationPingRequest(
                    DeviceLocationPing.TriggerType.PASSIVE
                )
            )
        }


        fun isTracking(): Boolean {
            return preferenceUtil.hasDevicesGreaterThanZero()
        }

        fun getLightSensorEnabled(): Observable<Boolean> {
            // Emits true if any tracker has its light sensor enabled, and false for an empty list.
            return serviceProvider.getThings<Tracker>().map { hasAnyTrackerEnabled(it) }
        }

        fun getMotionLock(deviceId: String): Observable<MotionLockResponse> {
            // Unlike the lookups in onThingsAndGeofencesLoaded, errors here are not replaced and
            // reach the subscriber.
            return serviceProvider.getMotionLockDataForDevice<MotionLockResponse>(deviceId = deviceId)
        }


        fun isTagSyncing(): Boolean {
            return preferenceUtil.isPermissionRequestGiven
        }

        fun getTagDetails(): ArrayList<TagDeviceDetail> {
            // Returns the tag list stored by saveTags.
            return preferenceUtil.tagList
        }

        fun getTracker(thingId: String): Observable<Tracker> {
            return serviceProvider.getThing<Tracker>(thingId)
        }

        fun getAllTrackers(overrides: RequestOverrides?): Observable<TagDeviceDetail> {
            // Wrapping the API Observable in just and then flattening it subscribes to the tracker
            // list; each list is then mapped with no geofences and no motion-lock data.
            return Observable.just(serviceProvider.getThings<Tracker>(overrides = overrides)
            ).flatMap {
                it
            }.flatMap {
                mapTrackersWithoutGeofences(this, it)
            }
        }

        fun getTagDevices(
            overrides: RequestOverrides? = null
        ): Observable<TagDeviceDetail> {
            // Geofences always use the PREFER cache mode; the caller's overrides apply only to the
            // tracker request.
            val geoFences: Observable<List<GeofenceResponse>> = geofenceRepository.getGeofences(
                requestOverrides = RequestOverrides(
                    responseStrategy = CacheModeResponseStrategy(CacheMode.PREFER)
                )
            )
            val things: Observable<List<Tracker>> = serviceProvider.getThings<Tracker>(overrides = overrides)
            // These lists are created once per call and filled by doOnNext, so they hold every
            // item the returned stream emits.
            val hardwareIds = mutableListOf<String?>()
            val trackerTypes = mutableListOf<String?>()
            // zip pairs the n-th geofence list with the n-th tracker list; pair.first holds the
            // geofences and pair.second the trackers.
            return Observable.zip(
                geoFences,
                things,
                PairCombiner()
            ).flatMap { pair ->
                Observable.wrap(onThingsAndGeofencesLoaded(this, pair)).flatMap {
                    // Maps this pair's trackers and geofences with the motion-lock map built for
                    // the same trackers.
                    mapper.mapTrackers(tagList = pair.second, geofences = pair.first, motionLock = it)
                }
            }.doOnNext { it: TagDeviceDetail ->
                collectTagInfo(hardwareIds, trackerTypes, it)
            }.doOnComplete {
                    // Reports only on completion; if the stream errors, nothing collected is
                    // reported.
                    reportTagMetadata(hardwareIds, trackerTypes) }
        }

    companion object {

        private fun onThingsAndGeofencesLoaded(
            repository: TrackerRepository,
            pair: Pair<List<GeofenceResponse>, List<Tracker>>
        ): ObservableSource<Map<Tracker, MotionLockResponse>> {
            // Destructured in the order PairCombiner builds the pair: geofences first, then
            // trackers.
            val (geofences, things) = pair
            // getTagDevices maps trackers with the things and geofences of its own pair, not
            // with these shared fields.
            repository.thingsResponse = things
            repository.geoFenceResponse = geofences
            // Each lookup is wrapped in Optional, and errors become empty, because zip needs one
            // item from every source and would fail as a whole if any lookup errored.
            val motionLockOptionals: List<Observable<Optional<Pair<Tracker, MotionLockResponse>>>> =
                things.map {
                    // A tracker with no current device id gets no motion-lock data and is
                    // absent from the map, like a failed lookup.
                    val deviceId = it.currentDevice?.deviceId
                    if (deviceId == null) Observable.just(Optional.empty<Pair<Tracker, MotionLockResponse>>())
                    else repository.serviceProvider.getMotionLockDataForDevice<MotionLockResponse>(deviceId = deviceId)
                        .map { motionLockResponse ->
                            pairTrackerWithLock(it, motionLockResponse)
                        }.onErrorReturnItem(Optional.empty())
                }

            // zip hands its combiner an Array<Any?>, which collectPairs turns into a map; with no
            // trackers, RxJava's zip of an empty list completes without emitting, so getTagDevices
            // produces no items for that pair.
            return Observable.zip(motionLockOptionals) {
                it.collectPairs()
            }
        }

        /**
         * Wraps one successful lookup so it fits the Optional-typed list that zip combines.
         */
        private fun pairTrackerWithLock(it: Tracker, motionLockResponse: MotionLockResponse): Optional<Pair<Tracker, MotionLockResponse>> =
            Optional.of(Pair(it, motionLockResponse))

        /**
         * Empty optionals are dropped, so trackers with no device id or a failed lookup are
         * missing from the map; if two pairs have equal Tracker keys, toMap keeps the later one.
         */
        private fun Array<Any?>.collectPairs() = this.filterIsInstance<Optional<*>>()
            .mapNotNull { it.orElse(null) as Pair<Tracker, MotionLockResponse>? }.toMap()

        /**
         * Reads the shared fields rather than a passed pair, so onThingsAndGeofencesLoaded must
         * have assigned them before this runs.
         */
        private fun mapTrackers(
            repository: TrackerRepository,
            motionLockResponse: Map<Tracker, MotionLockResponse>
        ) = repository.mapper.mapTrackers(
            tagList = repository.thingsResponse,
            geofences = repository.geoFenceResponse,
            motionLock = motionLockResponse
        )

        private fun collectTagInfo(
            hardwareIds: MutableList<String?>,
            trackerTypes: MutableList<String?>,
            it: TagDeviceDetail
        ) {
            // Both lists grow together in emission order, so the same index refers to the same tag
            // in each.
            hardwareIds.add(it.hardwareId)
            trackerTypes.add(it.type)
        }

        /**
         * Logs the list tags as a comma separated List
         */
        private fun reportTagMetadata(
            hardwareIds: List<String?>,
            trackerTypes: List<String?>
        ) {
            // joinToString writes null entries as "null"; for example, ["A1", null] becomes
            // "A1,null". Hardware ids go to the analytics attributes and tracker types to
            // Apptentive custom person data.
            AnalyticsHolder.Companion.attributes().put("hardwareIds", hardwareIds.joinToString(","))
            Apptentive.addCustomPersonData(
                ApptentiveKeys.TRACKER_TYPE.eventType, trackerTypes.joinToString(",")
            )
        }

        private fun setBuzzerTimeout(
            repository: TrackerRepository,
            hardwareID: String,
            durationInMs: Int
        ) {
            // Stores the duration as given under the hardware id; getLastSeen returns what
            // TrackerPrefs derives from it.
            repository.preferenceUtil.setBuzzerExpiration(
                hardwareID, durationInMs
            )
        }

        private fun resetBuzzerTimeout(
            repository: TrackerRepository, hardwareId: String
        ) {
            // Zero is the value stopBuzzer stores once the buzzer has been turned off.
            repository.preferenceUtil.setBuzzerExpiration(hardwareId, 0)
        }

        private fun hasAnyTrackerEnabled(trackers: List<Tracker>): Boolean {
            // Returns false for an empty list.
            return trackers.any { it.enableLightSensor }
        }

        /**
         * Empty geofence and motion-lock inputs, so the mapped items carry no geofence or lock
         * data.
         */
        private fun mapTrackersWithoutGeofences(
            repository: TrackerRepository,
            it: List<Tracker>
        ) = repository.mapper.mapTrackers(
            tagList = it,
            geofences = listOf(),
            motionLock = mapOf()
        )
    }
}
