package syncup.api

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.JsonPatch
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.MotionLockResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.PersonTrackerSharing
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.ThingIdPatch
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.Highlights
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.ParentalControlSettings
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.WatchInformation
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.alarm.Alarm
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.alarm.CreateAlarmRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.application.AppVersionCheckResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.application.CurrentAppVersion
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.authorization.TokenResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.calendar.CalendarEventType
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.calendar.CreateApptRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.calendar.ReminderEvent
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.consent.FamilyConsent
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.contacts.Contact
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.contacts.CreateContactRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.content.ContentDocument
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.content.ContentType
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.DeviceLocationHistory
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.DeviceLocationPing
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.GrantResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.HardwareEnabledResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.MotionLock
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.PrecheckResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.SoundSettingsResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.TrackingRateResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.UpdateHardwareEnabledRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.UpdateTrackingRateRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.request.DeviceLinkOperation
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.request.DeviceLocationPingRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.request.DeviceSensorLocationRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.request.ErrorCodeRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.request.GrantRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.request.OnOffBuzzerRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.request.OnOffSensorRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.request.PrecheckRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.request.RegisterDeviceRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.request.SoundSettingsRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.sensor.Sensor
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.firmware.CurrentFirmwareVersion
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.CreateGeofenceRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.GeofenceResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.hardware.ReportDeviceDataRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Invitation
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.InvitationRedemptionRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Invites
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.PostInviteRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Role
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Status
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.TrackerCoppaHead
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.logs.CallLog
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.logs.CallLogHistory
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.logs.CommunicationLogHistory
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.logs.SmsLog
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.logs.SmsLogHistory
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.ondemandlocation.OnDemandLocation
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.operation.AppCenterNotificationContent
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.place.Place
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.place.PlaceRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.presetmessage.PresetMessagesResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.reward.CreateRewardRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.reward.Reward
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.scheduledschoolmode.CreateScheduledTaskRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.scheduledschoolmode.CreateSilentScheduleRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.scheduledschoolmode.ScheduledSchoolMode
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.scheduledschoolmode.SilentScheduleResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.scheduledtasks.AlertsFamilyLocation
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.scheduledtasks.CreateAlertRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.soscontacts.SosContactsRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.soscontacts.SosContactsResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.task.CreateTaskRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.task.Task
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.terms.TermsDocument
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.AllThing
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Thing
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Tracker
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.activity.DeviceActivity
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.onboard.OnBoardThing
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.onboard.OnboardAllThing
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.update.UpdateAllThing
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.update.UpdateThing
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.timeline.AdventureTimelineResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.timeline.CreateTimelineRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.timeline.Timeline
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.user.Notification
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.user.UserNotification
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.videocalling.VideoCallInitiationRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.videocalling.VideoCallInitiationResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2.RegisterPush
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2.User
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2.user.IdTokenBody
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2.user.UpdateTermsRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2.user.UserPatch

import apioptions.ApiCallOptions
import apiannotations.DemoAllowed
import apiannotations.RequestTag
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.Part
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Tag
import io.reactivex.Completable
import io.reactivex.Single

/**
 * This is the service Description of SyncUP APP
 */
interface SyncUpApi {

    //USER MANAGEMENT SERVICE
    @POST("syncup/v2/users/full")
    fun createUser(@Body users: User, @Tag apiCallOptions: ApiCallOptions): Single<User>

    /*
     * Patches the profile attributes of the authenticated user
     * @param patch The user patch
     */
    @PATCH("syncup/v2/users/full/current")
    fun patchCurrentUser(@Body patch: UserPatch, @Tag apiCallOptions: ApiCallOptions): Single<Any>

    /*
     * Patches the authenticated user
     * @param patch The patch document
     */
    @PATCH("syncup/v2/users/full/current")
    fun updateCurrentUser(@Body patch: UserPatch, @Tag apiCallOptions: ApiCallOptions): Single<User>

    /**
     * Gets the current user
     * @return The current user
     */
    @GET("syncup/v2/users/full/current")
    fun getCurrentUser(@Tag apiCallOptions: ApiCallOptions): Single<User>

    /**
     * Requests an OAuth token; only non-null fields are sent in the form body
     * @return The token response
     */
    @DemoAllowed
    @RequestTag
    @FormUrlEncoded
    @POST("syncup/v1/authorization/oauth/token")
    fun requestToken(
        @Field("client_id") clientId: String?,
        @Field("client_secret") clientSecret: String?,
        @Field("grant_type") grantType: String?,
        @Field("assertion") assertion: String?,
        @Field("refresh_token") refreshToken: String?,
        @Field("username") username: String?,
        @Field("password") password: String?,
        @Field("scope") scope: String?,
        @Tag apiCallOptions: ApiCallOptions
    ): Single<TokenResponse>

    /**
     * Gets the user's current notifications
     * @return The list of user's current notifications
     */
    @GET("syncup/v1/users/notifications")
    fun getNotifications(@Query("start-date-time") startDateTime: String,
        @Tag apiCallOptions: ApiCallOptions
    ): Single<List<Notification>>

    //Get notifications with pagination
    /*
    *
    * Gets user's current notifications
    * Returns all user's current notifications.
    * @param continuationToken A string token to retrieve more records beyond the page size.
    * @param startDateTime An optional query-string parameter for the start-date-time of data period.
    * @param pageSize The size of the page.
    * */
    @GET("syncup/v1/fn-user/users/paged-notifications")
    fun getPagedNotifications(
        @Query("start-date-time") startDateTime: String?,
        @Query("pageSize") pageSize: Int?,
        @Query("continuationToken", encoded = true) continuationToken: String?,
        @Tag apiCallOptions: ApiCallOptions
    ): Single<UserNotification>

    /**
     * Marks user notification as read
     * @param notificationsIdList The notification to mark
     */
    @POST("syncup/v1/users/notifications/read")
    fun markNotificationsRead(@Body notificationsIdList: List<String>,
       @Tag apiCallOptions: ApiCallOptions): Completable


    /// <summary>
    /// Uploads the current user's avatar
    /// </summary>
    /// <param name="image">The avatar image</param>
    @Multipart
    @POST("syncup/v2/users/full/current/avatar")
    fun uploadCurrentUserAvatar(@Part image: MultipartBody.Part, @Tag apiCallOptions: ApiCallOptions): Completable

    /*
* Updates a user's notification
* @param notificationId The notification to update
* @param patch_document The patch document
*/
    @PATCH("syncup/v1/users/notification/{notification-id}")
    fun updateNotification(@Path("notification-id") notificationId: String, @Body patch_document: List<JsonPatch>, @Tag apiCallOptions: ApiCallOptions): Single<Notification>


    /*
     * Gets terms documents for the specified language
     * @param language The culture language informaton
     * @return The list of terms documents
     */
    @GET("syncup/v1/terms")
    fun getTerms(@Query("language") language: String?, @Tag apiCallOptions: ApiCallOptions): Single<List<TermsDocument>>

    /**
     * Updates the user's Terms
     */
    @PATCH("syncup/v2/users/full/current")
    fun updateTerms(@Body request: UpdateTermsRequest, @Tag apiCallOptions: ApiCallOptions): Single<User>

    /**
     * Registers a new push notification
     * @param registerPush Push registration model
     */
    @DemoAllowed
    @POST("syncup/v2/applications/push-registration")
    fun registerPush(@Body registerPush: RegisterPush, @Tag apiCallOptions: ApiCallOptions): Completable

    /**
     * Unregisters a push token
     * @param deviceToken The push token to unregister
     */
    @DemoAllowed
    @DELETE("syncup/v2/applications/push-registration/{device-token}")
    fun unregisterPush(@Path("device-token") deviceToken: String, @Tag apiCallOptions: ApiCallOptions): Completable


    //HOME SERVICE

    /**
     * Gets the on-demand location of a thing
     * @param id The thing to locate
     * @return The on-demand location
     */
    @GET("syncup/v1/family-location/{thingId}/location")
    fun getOnDemandLocation(
        @Path("thingId") id: String, @Tag apiCallOptions: ApiCallOptions
    ): Single<OnDemandLocation>


    /**
     * Links a device to a thing. The thing id is URL-encoded into the path and the link operation
     * is sent as the request body. The declared response type argument is Any. The apiCallOptions
     * argument is attached to the OkHttp request as a tag keyed by ApiCallOptions and is never
     * sent to the server. Code handling the request can read it with
     * request.tag(ApiCallOptions::class.java).
     */
    @POST("syncup/v1/things/{thing-id}/current-device")
    fun linkDeviceToThing(@Path("thing-id") thingId: String, @Body linkDeviceToThingOperation: DeviceLinkOperation, @Tag apiCallOptions: ApiCallOptions): Single<Any>


    ////Device Service

    /// <summary>
    /// Onboards a new device
    /// </summary>
    /// <param name="registerDeviceRequest">The register device operation</param>
    @POST("syncup/v1/devices")
    fun registerDevice(@Body registerDeviceRequest: RegisterDeviceRequest, @Tag apiCallOptions: ApiCallOptions): Single<List<Any>>

    /// <summary>
    /// Deletes a device
    /// </summary>
    /// <param name="device-id">The device to remove</param>
    @DELETE("syncup/v1/devices/{device-id}")
    fun deleteDevice(@Path("device-id") device_id: String, @Tag apiCallOptions: ApiCallOptions): Completable

    /// Posts a location ping request for a specified device.
    /** @param device_id The device to ping */
    @POST("syncup/v1/devices/{device-id}/location")
    fun postDeviceLocationPing(@Path("device-id") device_id: String, @Body request: DeviceLocationPingRequest, @Tag apiCallOptions: ApiCallOptions): Single<DeviceLocationPing>

    /// Gets the watch hardware information for a specified device id
    /** @param deviceId: the device will get information */
    @GET("syncup/v1/device-hardware-info/{deviceId}")
    fun getWatchInformation(
        @Path("deviceId") deviceId: String, @Tag apiCallOptions: ApiCallOptions
    ): Single<WatchInformation>

    /// <summary>
    /// Gets the sensor historical data for a specified thing, sensor type, and time range.
    /// </summary>
    /// <param name="thing-id">The thing to get historical data from</param>
    /// <param name="type">The type of sensor data</param>
    /// <param name="start-date-time">The start date and time of the period from which to get the historical data.</param>
    @GET("syncup/v1/things/{thing-id}/sensors/{type}/history")
    fun getSensorHistory(
        @Path("thing-id") device_id: String,
        @Path("type") type: String,
        @Query("start-date-time") start_date_time: String, @Tag apiCallOptions: ApiCallOptions
    ): Single<List<Sensor>>

    /// <summary>
    /// Gets the sensor data of a specified device
    /// </summary>
    /// <param name="device-id">The device to get sensor data from</param>
    @GET("syncup/v1/devices/{device-id}/sensors")
    fun getDeviceSensors(@Path("device-id") deviceId: String, @Tag apiCallOptions: ApiCallOptions): Single<Any>

    /// <summary>
    /// Posts one or more device sensor from a specified device
    /// </summary>
    /// <param name="device-id">The device to post information to</param>
    /// <param name="request">The device sensor request</param>
    @POST("syncup/v1/devices/{device-id}/sensors/location")
    fun postDeviceSensorLocation(@Path("device-id") device_id: String, @Body request: DeviceSensorLocationRequest, @Tag apiCallOptions: ApiCallOptions): Completable

    /// <summary>
    /// Gets the sensor location history of a specified device, paged
    /// </summary>
    /// <param name="device-id">The device to get the location history from</param>
    @GET("syncup/v1/devices/{device-id}/sensors/location/history")
    fun getDeviceSensorLocationHistory(
        @Path("device-id") deviceId: String,
        @Query("start-date-time") startDateTime: String?,
        @Query("page") page: Int?,
        @Query("size") size: Int?,
        @Tag apiCallOptions: ApiCallOptions
    ): Single<Any>

    /// <summary>
    /// Adds a Scheduled Task (such as a SchoolMode scheduled action or an alert)
    /// </summary>
    /// <param name="request">The Scheduled Task to be added</param>
    @POST("syncup/v1/task-scheduler/scheduled-tasks")
    fun createScheduledSchoolMode(@Body request: CreateScheduledTaskRequest, @Tag apiCallOptions: ApiCallOptions): Single<ScheduledSchoolMode>

    /**
     * Updates a scheduled items for a specified device
     * @param scheduledTaskId The scheduled task to update
     * @param request The scheduled task
     */
    @PUT("syncup/v1/task-scheduler/scheduled-tasks/{scheduledTaskId}")
    fun updateScheduledSchoolMode(
        @Path("scheduledTaskId") scheduled_task_id: String,
        @Body request: ScheduledSchoolMode, @Tag apiCallOptions: ApiCallOptions
    ): Single<ScheduledSchoolMode>

    /**
     * Gets the schedules scheduled mode items for a specified device
     * @return The list of schedule items
     */
    @GET("syncup/v1/task-scheduler/scheduled-tasks")
    fun getScheduledSchoolModes(@Tag apiCallOptions: ApiCallOptions): Single<List<ScheduledSchoolMode>>

    /**
     * Deletes a scheduled school mode item
     * @param scheduled_task_id The school mode item to be deleted
     */
    @DELETE("syncup/v1/task-scheduler/scheduled-tasks/{scheduledTaskId}")
    fun deleteScheduledSchoolMode(
        @Path("scheduledTaskId") scheduled_task_id: String, @Tag apiCallOptions: ApiCallOptions
    ): Completable


    /**
     * Sets or removes a sensor lost state for a device
     * @param deviceId The device whose sensor lost state to change
     * @param request The OnOffSensorRequest
     */
    @PUT("syncup/v1/devices/{device-id}/sensors/lost")
    fun setSensorLost(@Path("device-id") device_id: String, @Body request: OnOffSensorRequest, @Tag apiCallOptions: ApiCallOptions): Completable

    /**
     * Sets or removes a buzzer state for a device
     * @param deviceId The device whose buzzer state to change
     * @param request The OnOffBuzzerRequest
     */
    @PUT("syncup/v1/devices/{device-id}/sensors/buzzer")
    fun setBuzzer(@Path("device-id") device_id: String, @Body request: OnOffBuzzerRequest, @Tag apiCallOptions: ApiCallOptions): Completable

    /**
     * get sound settings for family mode feature
     */
    @GET("syncup/v1/sound-settings/{thingId}")
    fun getSoundSettings(@Path("thingId") thingId: String, @Tag apiCallOptions: ApiCallOptions): Single<SoundSettingsResponse>

    /**
     * update sound settings
     */
    @PUT("syncup/v1/sound-settings/{thingId}")
    fun updateSoundSettings(
        @Path("thingId") request_thing_id: String,
        @Body request: SoundSettingsRequest, @Tag apiCallOptions: ApiCallOptions
    ): Single<SoundSettingsResponse>

    /**
     * Updates device metadata
     * @param deviceId The device to update
     * @param patches The patches to apply
     */
    @PATCH("syncup/v1/devices/{device-id}")
    fun updateDevice(@Path("device-id") deviceId: String, @Body patches: List<JsonPatch>, @Tag apiCallOptions: ApiCallOptions): Completable

    /**
     * Get Firmware Version Check
     */
    @POST("syncup/v1/firmware/version-check")
    fun checkFirmwareVersion(@Body request: CurrentFirmwareVersion): Single<Any>


    /**
     * Requests a new device grant with intent of onboarding
     * @param request The GrantRequest object
     * @return The grant response
     */
    @POST("syncup/v1/devices/onboarding/grant")
    fun requestDeviceGrant(@Body request: GrantRequest, @Tag apiCallOptions: ApiCallOptions): Single<GrantResponse>


    /**
     * Get precheck device to onboarding
     * @param request The PrecheckRequest object
     * @return The precheck response
     */
    @POST("syncup/v1/devices/onboarding/precheck")
    fun precheckDeviceOnboarding(@Body request: PrecheckRequest, @Tag apiCallOptions: ApiCallOptions): Single<PrecheckResponse>

    /**
     * Check Rate-Plan from SyncUpAPI
     * @param hardwareId The hardware to check
     */
    @GET("syncup/v1/devices/check-rate-plan/{hardwareId}")
    fun getRatePlanCheck(@Path("hardwareId") hardwareId: String, @Tag apiCallOptions: ApiCallOptions): Single<Any>


    ////////////// THINGS CONTROLLER ///////////////
    /**
     * Creates a new thing
     * @param thing Onboard thing model
     * @return The onboarded thing
     */
    @POST("syncup/v1/things")
    fun onboardThing(@Body thing: OnBoardThing, @Tag apiCallOptions: ApiCallOptions): Single<Thing>

    /**
     * Gets all things being tracked by the current user
     * @return The list of all things tracked by this user
     */
    @GET("syncup/v1/things")
    fun getThings(@Query("start-date-time") startDateTime: String?, @Tag apiCallOptions: ApiCallOptions): Single<List<Thing>>

    /**
     * Gets all things being tracked by the current user
     * @return The list of all things tracked by this user
     */
    @GET("syncup/v1/things")
    fun getAllThings(@Query("start-date-time") startDateTime: String?, @Tag apiCallOptions: ApiCallOptions): Single<List<AllThing>>

    /**
     * Updates a thing
     * @param thing
     * @return The updated thing
     */
    @PUT("syncup/v1/things")
    fun updateThing(@Body thing: UpdateThing, @Tag apiCallOptions: ApiCallOptions): Single<Thing>

    /**
     * Changes an alternate user for a thing
     * @param thingId
     * @return The tracker
     */
    @PATCH("syncup/v1/things/alternateUser")
    fun updateAlternateUser(@Body thingId: ThingIdPatch, @Tag apiCallOptions: ApiCallOptions): Single<Tracker>

    /**
     * Shares a person tracker with an alternate user
     * @param request The sharing request
     * @return The tracker
     */
    @POST("syncup/v1/things/alternateUser")
    fun shareTracker(@Body request: PersonTrackerSharing, @Tag apiCallOptions: ApiCallOptions): Single<Tracker>

    /**
     * Deletes a things
     * @param thingId
     * @return NO RESPONSE
     */
    @DELETE("syncup/v1/things/{thing-id}")
    fun deleteThing(@Path("thing-id") thingId: String, @Tag apiCallOptions: ApiCallOptions): Completable

    /**
     * Returns thing's activity
     * @param thingId The Thing identifier
     * @param queryParams Additional query-string parameters
     */
    @GET("syncup/v1/things/{thing-id}/activity")
    fun getThingActivity(@Path("thing-id") thingId: String, @QueryMap queryParams: Map<String, String>, @Tag apiCallOptions: ApiCallOptions): Single<DeviceActivity>

    /// <summary>
    /// Gets the parental controls for a specified device
    /// </summary>
    /// <param name="thingId">The thing with parental controls to get</param>
    /// <returns>The parental control settings</returns>
    @GET("syncup/v1/parental-controls/{thingId}")
    fun getParentalControls(@Path("thingId") thingId: String?, @Tag apiCallOptions: ApiCallOptions): Single<ParentalControlSettings>

    /// <summary>
    /// Updates the parental control settings for the specified thing identifier.
    /// </summary>
    /// <param name="thingId">The thing identifier.</param>
    /// <param name="parentalControlSettings">The <see cref="ParentalControlSettings"/> model.</param>
    @PUT("syncup/v1/parental-controls/{thingId}")
    fun updateParentalControls(
        @Path("thingId") thingId: String,
        @Body parentalControlSettings: ParentalControlSettings, @Tag apiCallOptions: ApiCallOptions
    ): Single<ParentalControlSettings>

    /**
     * Uses the same GET route as getAllThing. The two differ only in the model the response is
     * read into, so changing the path here without changing getAllThing would send them to
     * different endpoints. A null thingId makes Retrofit throw IllegalArgumentException when the
     * request is built.
     */
    @GET("syncup/v1/things/{thing-id}")
    fun getThing(@Path("thing-id") thingId: String?, @Tag apiCallOptions: ApiCallOptions): Single<Thing>

    /**
     * Reads the same single-thing response as getThing, but into AllThing instead of Thing. Keep
     * both routes in step. A null thingId throws when the request is built, as it does for
     * getThing.
     */
    @GET("syncup/v1/things/{thing-id}")
    fun getAllThing(@Path("thing-id") thingId: String?, @Tag apiCallOptions: ApiCallOptions): Single<AllThing>

    /**
     * Uses the same PUT route as updateThing, sending UpdateAllThing and declaring an AllThing
     * response. The body model chosen decides which fields are serialized, so callers pick this
     * method or updateThing by the model they hold.
     */
    @PUT("syncup/v1/things")
    fun updateAllThing(@Body thing: UpdateAllThing, @Tag apiCallOptions: ApiCallOptions): Single<AllThing>

    /**
     * Uses the same POST route as onboardThing, taking OnboardAllThing and declaring AllThing
     * instead of Thing as the response.
     */
    @POST("syncup/v1/things")
    fun onboardAllThing(@Body thing: OnboardAllThing, @Tag apiCallOptions: ApiCallOptions): Single<AllThing>

    /**
     * Manually dismisses an SOS event
     */
    @PUT("syncup/v1/things/{thingId}/sos/dismiss")
    fun dismissSos(@Path("thingId") thingId: String): Completable

    /**
     * Gets the motion lock setting from the device.
     */
    @GET("syncup/v1/motion-lock/{device-id}")
    fun getMotionLock(@Path("device-id") deviceId: String, @Tag apiCallOptions: ApiCallOptions): Single<MotionLockResponse>

    /**
     * Sets the motion lock setting on the device.
     */
    @POST("syncup/v1/motion-lock")
    fun setMotionLock(@Body motionLock: MotionLock, @Tag apiCallOptions: ApiCallOptions): Single<MotionLockResponse>

    /**
     * Gets the device history for the device
     */
    @GET("syncup/v1/location-history/devices/{device-id}")
    fun getDeviceLocationHistory(@Path("device-id") device_id: String, @Query("page") page: Int?, @Tag apiCallOptions: ApiCallOptions): Single<DeviceLocationHistory>

    ///////////// LOGS //////////////////
    @GET("v1/logs/sms/thing/{thing-id}")
    fun getSmsLogs(@Path("thing-id") thingId: String, @QueryMap map: Map<String, String>, @Tag apiCallOptions: ApiCallOptions): Single<List<SmsLog>>

    /**
     * Uses the same route as getSmsLogs but sends no query parameters at all.
     */
    @GET("v1/logs/sms/thing/{thing-id}")
    fun getSmsLogList(@Path("thing-id") thingId: String, @Tag apiCallOptions: ApiCallOptions): Single<List<SmsLog>>

    /**
     * Uses the same route as getThingCallLogs, adding every map entry as a query parameter. Keys
     * and values are URL-encoded because encoded is not set. An empty map produces the same
     * request as getThingCallLogs.
     */
    @GET("v1/logs/call/thing/{thing-id}")
    fun getCallLogs(@Path("thing-id") thingId: String, @QueryMap map: Map<String, String>, @Tag apiCallOptions: ApiCallOptions): Single<List<CallLog>>

    /**
     * Uses the same route as getCallLogs but sends no query parameters. thingId is nullable in the
     * signature, yet a null value makes Retrofit throw IllegalArgumentException when the request
     * is built.
     */
    @GET("v1/logs/call/thing/{thing-id}")
    fun getThingCallLogs(@Path("thing-id") thingId: String?, @Tag apiCallOptions: ApiCallOptions): Single<List<CallLog>>

    /**
     * Gets one page of call log history for a thing. Retrofit leaves out any query parameter whose
     * value is null, so a null start-date-time, end-date-time, pageSize or continuationToken is
     * simply not sent. The continuation token is declared with encoded = true, so it is inserted
     * exactly as given and must already be URL-safe. A raw "&" or "#" in it would split or cut off
     * the query string. thingId is nullable in the signature, but Retrofit throws
     * IllegalArgumentException when it builds a request with a null path value.
     */
    @GET("v1/logs/paged/call/thing/{thingId}")
    fun getCallLogHistory(
        @Path("thingId") thingId: String?,
        @Query("start-date-time") startDateTime: String?,
        @Query("end-date-time") endDateTime: String?,
        @Query("pageSize") pageSize: Int?,
        @Query("continuationToken", encoded = true) continuationToken: String?, @Tag apiCallOptions: ApiCallOptions
    ): Single<CallLogHistory>

    /**
     * Pages SMS log history with the same contract as getCallLogHistory: nullable query values are
     * dropped, the continuation token is sent verbatim and must already be URL-safe, and a null
     * thingId throws when the request is built. Only the "sms" path segment and the response type
     * differ.
     */
    @GET("v1/logs/paged/sms/thing/{thingId}")
    fun getSmsLogHistory(
        @Path("thingId") thingId: String?,
        @Query("start-date-time") startDateTime: String?,
        @Query("end-date-time") endDateTime: String?,
        @Query("pageSize") pageSize: Int?,
        @Query("continuationToken", encoded = true) continuationToken: String?, @Tag apiCallOptions: ApiCallOptions
    ): Single<SmsLogHistory>

    /**
     * Pages communication log history with the same query contract as getCallLogHistory and
     * getSmsLogHistory. This route starts with "syncup/" while the call and SMS log routes start
     * with "v1/", so it resolves to a different path under the base URL.
     */
    @GET("syncup/v1/logs/paged/communication/thing/{thingId}")
    fun getCommunicationLogHistory(
        @Path("thingId") thingId: String?,
        @Query("start-date-time") startDateTime: String?,
        @Query("end-date-time") endDateTime: String?,
        @Query("pageSize") pageSize: Int?,
        @Query("continuationToken", encoded = true) continuationToken: String?, @Tag apiCallOptions: ApiCallOptions
    ): Single<CommunicationLogHistory>

    ///////////////// CALENDAR ///////////////////////
    /*
* Creates a new appointment
* @param request the appointment to create
*/
    @POST("syncup/v1/calendar/appointment")
    fun createAppointment(@Body request: CreateApptRequest, @Tag apiCallOptions: ApiCallOptions): Completable

    /**
     * Each map entry is sent as its own URL-encoded query parameter, and an empty map sends none.
     * Passing "thing-id" and "event-type" entries produces the same request as
     * getCalendarEventsOfType. The declared response type argument is Any.
     */
    @GET("syncup/v1/calendar")
    fun getCalendarEvents(@QueryMap map: Map<String, String>, @Tag apiCallOptions: ApiCallOptions): Single<Any>


    /*
Creates a new reminder
*@param reminderEventRequest the event to create
 */
    @POST("syncup/v1/calendar/reminder")
    fun createReminder(@Body reminderEventRequest: ReminderEvent, @Tag apiCallOptions: ApiCallOptions): Single<ReminderEvent>

    /**
     * Uses the same GET route as getCalendarEvents, with fixed thing-id and event-type parameters.
     * Retrofit turns the CalendarEventType value into text through its string converter, which
     * falls back to toString(). With that default, renaming an enum constant changes the value
     * sent.
     */
    @GET("syncup/v1/calendar")
    fun getCalendarEventsOfType(
        @Query("thing-id") thingId: String,
        @Query("event-type") type: CalendarEventType, @Tag apiCallOptions: ApiCallOptions
    ): Single<Any>

    /*
  * Updates a calendar event
  *@param eventId the calendar event to patch
  *@param patch_document the patches to apply
  */
    @PATCH("syncup/v1/calendar/{calendar-id}")
    fun updateCalendarEvent(
        @Path("calendar-id") eventId: String,
        @Body patch_document: List<JsonPatch>,
        @Tag apiCallOptions: ApiCallOptions
    ): Completable

    /**
     * Uses the same PATCH route and JsonPatch list body as updateCalendarEvent. This variant
     * declares a ReminderEvent response.
     */
    @PATCH("syncup/v1/calendar/{calendar-id}")
    fun patchCalendarReminder(@Path("calendar-id") reminderId: String, @Body request: List<JsonPatch>, @Tag apiCallOptions: ApiCallOptions): Single<ReminderEvent>

    /**
     * Builds exactly the same request as deleteCalendar. Keep the two in step if the route
     * changes.
     */
    @DELETE("syncup/v1/calendar/{calendar-id}")
    fun deleteCalendarEvent(@Path("calendar-id") eventId: String, @Tag apiCallOptions: ApiCallOptions): Completable

    /**
     * Identical route and parameters to deleteCalendarEvent.
     */
    @DELETE("syncup/v1/calendar/{calendar-id}")
    fun deleteCalendar(
        @Path("calendar-id") eventId: String,
        @Tag apiCallOptions: ApiCallOptions
    ): Completable

    ///////////////// REPORT DATA //////////////////////////////
    /**
     * Reports data from a device gateway
     * @param hardware_id The IMEI associated with the device
     * @param request The device data
     */
    @POST("syncup/v1/hardware/{hardware-id}/sensors")
    fun reportHardwareSensors(
        @Path("hardware-id") hardware_id: String,
        @Body request: ReportDeviceDataRequest, @Tag apiCallOptions: ApiCallOptions
    ): Completable

    /*
     * Reports an error
     * @param request The ErrorCodeRequest object
     */
    @POST("syncup/v1/mobile/reporting/errors")
    fun reportError(@Body request: ErrorCodeRequest, @Tag apiCallOptions: ApiCallOptions): Completable

    ///////////////// SILENT SCHEDULE //////////////////////////////
    /**
     * Gets the Silent Schedules for the specified device
     * @return The Silent Schedules for the device
     */
    @GET("syncup/v1/things/{thingId}/silent-schedules")
    fun getSilentSchedules(@Path("thingId") thingId: String, @Tag apiCallOptions: ApiCallOptions): Single<List<SilentScheduleResponse>>

    /**
     * Adds a SilentSchedule to the specified device
     * @param request The SilentSchedule to be added
     * @return The added SilentSchedule
     */
    @POST("syncup/v1/silent-schedules")
    fun createSilentSchedule(@Body request: CreateSilentScheduleRequest, @Tag apiCallOptions: ApiCallOptions): Single<SilentScheduleResponse>

    /**
     * The other PATCH methods in this interface send a List<JsonPatch>, but this one sends the
     * whole SilentScheduleResponse model as the body. The request therefore carries the serialized
     * model rather than a list of patch operations.
     */
    @PATCH("syncup/v1/silent-schedules/{silentScheduleId}")
    fun updateSilentSchedule(
        @Path("silentScheduleId") silentScheduleId: String,
        @Body request: SilentScheduleResponse, @Tag apiCallOptions: ApiCallOptions
    ): Single<SilentScheduleResponse>

    /**
     * Deletes a SilentSchedule from a device
     * @param silentScheduleId The id of the SilentSchedule to be deleted
     */
    @DELETE("syncup/v1/silent-schedules/{silentScheduleId}")
    fun deleteSilentSchedule(@Path("silentScheduleId") silentScheduleId: String, @Tag apiCallOptions: ApiCallOptions): Completable

    ////////////// PLACES SERVICE ///////////////
    /**
     * Gets places associated with the family location
     * @return The places for the family location
     */
    @GET("syncup/v1/family-location/places")
    fun getPlaces(@Tag apiCallOptions: ApiCallOptions): Single<List<Place>>

    /**
     * Gets a place associated with the family location
     * @param placeId The ID of the place to get
     * @return The place requested
     */
    @GET("syncup/v1/family-location/places/{placeId}")
    fun getPlace(@Path("placeId") placeId: String, @Tag apiCallOptions: ApiCallOptions): Single<Place>

    /**
     * Creates a new place for the family location
     * @param request The place to create
     * @return The created place
     */
    @POST("syncup/v1/family-location/places")
    fun createPlace(@Body request: PlaceRequest, @Tag apiCallOptions: ApiCallOptions): Single<Place>

    /**
     * Deletes a place from the family location
     * @param id The ID of the place to delete
     */
    @DELETE("syncup/v1/family-location/places/{placeId}")
    fun deletePlace(@Path("placeId") id: String, @Tag apiCallOptions: ApiCallOptions): Completable

    /**
     * Updates a place for the family location.
     * @param request The place to update
     * @return The update place
     */
    @PUT("syncup/v1/family-location/places/{placeId}")
    fun updatePlace(
        @Path("placeId") placeId: String,
        @Body request: PlaceRequest, @Tag apiCallOptions: ApiCallOptions
    ): Single<Place>


    ///////////////// SOS CONTACTS SERVICE //////////////////////////////
    /**
     * Checks if the specified SOS contact is specified for SOS notifications
     * @param request The SOS contact to potentially send notifications to
     * @return Whether or not the specified SOS contact will receive SOS notifications
     */
    @POST("syncup/v1/contacts/IsSosContact")
    fun checkSosContact(@Body request: SosContactsRequest, @Tag apiCallOptions: ApiCallOptions): Single<SosContactsResponse>

    //////////// Rate-Plan-Service /////////////////

    /**
     * Gets the additional lines
     */
    @GET("syncup/v1/additional-lines")
    fun getAdditionalLines(@Tag apiCallOptions: ApiCallOptions): Single<Any>

    ///////////////// CONTENT SERVICE //////////////////////////////
    /**
     * Deletes the current content of a thing
     */
    @DELETE("syncup/v1/content/{contentId}")
    fun deleteContent(@Path("contentId") contentId: String, @Tag apiCallOptions: ApiCallOptions): Completable

    /**
     * Deletes a content attachment for the specified thing
     */
    @DELETE("syncup/v1/content/{contentId}/attachments/{attachmentId}")
    fun deleteContentAttachment(
        @Path("contentId") contentId: String,
        @Path("attachmentId") attachmentId: String, @Tag apiCallOptions: ApiCallOptions
    ): Completable

    /**
     * Deletes a thing's avatar
     */
    @DELETE("syncup/v1/things/{thing-id}/avatar")
    fun deleteThingAvatar(@Path("thing-id") thingId: String, @Tag apiCallOptions: ApiCallOptions): Completable

    /**
     * Gets the existing content
     */
    @GET("syncup/v1/content/{contentId}")
    fun getContent(@Path("contentId") contentId: String?, @Tag apiCallOptions: ApiCallOptions): Single<ContentDocument>

    /**
     * Lists content for one thing, filtered by type. Both parameters are non-null, so both are
     * always sent. ContentType becomes text through Retrofit's string converter, which falls back
     * to toString(). The declared response type argument is Any.
     */
    @GET("syncup/v1/content")
    fun getContentList(
        @Query("thing-id") thingId: String, @Query("type") type: ContentType,
        @Tag apiCallOptions: ApiCallOptions
    ): Single<Any>

    /**
     * Creates the specified thing content
     */
    @POST("syncup/v1/content")
    fun createContent(
        @Body document: ContentDocument
    ): Single<ContentDocument>

    /**
     * Patches the specified thing content
     */
    @PATCH("syncup/v1/content/{content-id}")
    fun patchContent(
        @Path("content-id") contentId: String,
        @Body request: List<JsonPatch>, @Tag apiCallOptions: ApiCallOptions
    ): Single<ContentDocument>

    /**
     * Uploads an attachment for the specified thing
     */
    @Multipart
    @POST("syncup/v1/content/{contentId}/attachments")
    fun uploadContentAttachment(
        @Path("contentId") contentId: String,
        @Part image: MultipartBody.Part, @Tag apiCallOptions: ApiCallOptions
    ): Single<ContentDocument>

    /**
     * Uploads a thumbnail for the specified thing
     */
    @Multipart
    @POST("syncup/v1/content/{contentId}/thumbnail")
    fun uploadContentThumbnail(
        @Path("contentId") contentId: String,
        @Part image: MultipartBody.Part, @Tag apiCallOptions: ApiCallOptions
    ): Single<ContentDocument>

    /**
     * Uploads the avatar of a specified thing
     */
    @Multipart
    @POST("syncup/v1/things/{thing-id}/avatar")
    fun uploadThingAvatar(
        @Path("thing-id") petId: String,
        @Part image: MultipartBody.Part, @Tag apiCallOptions: ApiCallOptions
    ): Completable

    ///////////////// GEOFENCE SERVICE ///////////////////////////
    /*
     * Gets all the geofence of a user
     */
    @GET("syncup/v1/geo-fences")
    fun getGeofences(@Tag apiCallOptions: ApiCallOptions): Single<List<GeofenceResponse>>

    /*
  * Gets geofences for a specified device
  * @param device-id The device that is connected to geofence
  */
    @GET("syncup/v1/geo-fences/{device-id}")
    fun getDeviceGeofences(@Path("device-id") device_id: String, @Tag apiCallOptions: ApiCallOptions): Single<List<GeofenceResponse>>

    /**
     * Deletes a specified geofence
     * @param geofenceId The ID of the geofence to delete
     * @return The geofence response
     */
    @DELETE("syncup/v1/geo-fences/{geofence-id}")
    fun deleteGeofence(
        @Path("geofence-id") geofenceId: String,
        @Tag apiCallOptions: ApiCallOptions
    ): Single<GeofenceResponse>

    /**
     * Creates a geofence
     * @param request The geofence to be created
     * @return The geofence created
     */
    @POST("syncup/v1/geo-fences")
    fun createGeofence(@Body request: CreateGeofenceRequest, @Tag apiCallOptions: ApiCallOptions): Single<GeofenceResponse>

    /**
     * Updates a geofence
     * @param geofenceId The ID of the geofence to update
     * @param request The conforms to the CreateGeofenceRequest model
     * @return the geofence updated
     */
    @PUT("syncup/v1/geo-fences/{geofence-id}")
    fun updateGeofence(
        @Path("geofence-id") geofenceId: String,
        @Body request: CreateGeofenceRequest, @Tag apiCallOptions: ApiCallOptions
    ): Single<GeofenceResponse>

    /**
     * Update Reward By rewardId
     */
    @PATCH("syncup/v1/rewards/{rewardId}")
    fun updateReward(
        @Path("rewardId") rewardId: String,
        @Body patches: List<JsonPatch>, @Tag apiCallOptions: ApiCallOptions
    ): Single<Reward>

    /*
Creates a new reward
*@param reward the reward to create
 */
    @POST("syncup/v1/rewards")
    fun createReward(@Body reward: CreateRewardRequest, @Tag apiCallOptions: ApiCallOptions): Single<Reward>

    /*
Deletes a reward
* @param rewardId The ID of the reward to delete
*/
    @DELETE("syncup/v1/rewards/{rewardId}")
    fun deleteReward(@Path("rewardId") rewardId: String, @Tag apiCallOptions: ApiCallOptions): Completable

    ////////////////////TIME_LINE ////////////////////////

    /*
* Creates timeline data
* @param request The timeline data
* @return The timeline data that was created
*/
    @POST("syncup/v1/timelines")
    fun createTimeline(@Body request: CreateTimelineRequest, @Tag apiCallOptions: ApiCallOptions): Single<Timeline>

    /*
* Gets timeline data
* @param timelineId The ID of the timeline data to retrieve
* @return The timeline data found
*/
    @GET("syncup/v1/timelines/{timeline-id}")
    fun getTimeline(@Path("timeline-id") timeline_id: String, @Tag apiCallOptions: ApiCallOptions): Single<Timeline>

    /*
* Updates a timeline
* @param timelineId The ID of the timeline to update
* @param patches The update patch to apply
* @return The updated timeline
*/
    @PATCH("syncup/v1/timelines/{timeline-id}")
    fun updateTimeline(
        @Path("timeline-id") timeLineId: String,
        @Body patches: List<JsonPatch>, @Tag apiCallOptions: ApiCallOptions
    ): Single<Timeline>

    /*
* Deletes a timeline
* @param timelineId The ID of the timeline to delete
*/
    @DELETE("syncup/v1/timelines/{timelineId}")
    fun deleteTimeline(@Path("timelineId") id: String, @Tag apiCallOptions: ApiCallOptions): Completable


    /**
     * Gets the adventure timeline for a thing. This is a GET on the route that createTimeline
     * POSTs to. size is a non-null Int, so it is always sent; there is no page or continuation
     * parameter.
     */
    @GET("syncup/v1/timelines")
    fun getAdventureTimeline(
        @Query("thing-id") thingId: String,
        @Query("size") size: Int,
        @Tag apiCallOptions: ApiCallOptions
    ): Single<AdventureTimelineResponse>

    ///////////////// INVITE SERVICE //////////////////////////

    @GET("syncup/v1/access-management/invites")
    fun getInvites(
        @Query("role") role: Role,
        @Query("status") type: Status?, @Tag apiCallOptions: ApiCallOptions
    ): Single<Invites>

    /*
  * Updates an invite
  * @param inviteId The ID of the invite to update
  * @param patches The patches to apply
  * @return The invite data
  */
    @PATCH("syncup/v1/access-management/invites/{access-invite-id}")
    fun updateInvite(
        @Path("access-invite-id") inviteId: String,
        @Body patches: List<JsonPatch>, @Tag apiCallOptions: ApiCallOptions
    ): Single<Invitation>


    /*
     * Deletes an invite by accessId
     * @param access-request-id The ID of the invite to delete
     */
    @DELETE("syncup/v1/access-management/invites/{access-request-id}")
    @Headers("SyncUp-Product:PHONE_LOCATION")
    fun cancelPhoneLocationInvite(@Path("access-request-id") inviteId: String, @Tag apiCallOptions: ApiCallOptions): Completable

    /**
     * Deletes an invite
     * @param access-request-id The invite to delete
     */
    @DELETE("syncup/v1/access-management/invites/{access-request-id}")
    fun deleteInvite(@Path("access-request-id") inviteId: String, @Tag apiCallOptions: ApiCallOptions): Completable

    /**
     * Gets invite metadata by access code. The code is placed in the path and URL-encoded by
     * Retrofit, so a "/" in it becomes "%2F" rather than a path separator. The same code
     * identifies the invite in redeemInvitation.
     */
    @GET("syncup/v1/access-management/invite-metadata/{accessCode}")
    fun getInviteMetadata(@Path("accessCode") accessCode: String, @Tag apiCallOptions: ApiCallOptions): Single<TrackerCoppaHead>

    /// <summary>
    /// Redeems a specified accept access request
    /// </summary>
    /// <param name="request">Accept access request to redeem</param>
    @POST("syncup/v1/access-management/redeem/{accessCode}")
    fun redeemInvitation(
        @Path(
            "accessCode"
        ) accessCode: String, @Body request: InvitationRedemptionRequest, @Tag apiCallOptions: ApiCallOptions
    ): Single<Invitation>

    /*
  * Redeems an invite
  * @param inviteId ID of the invite to redeem
  * @param action Expected action such as Accept
  * @param request The accessRequest invite to redeem
  * @return The invite that was redeemed
  */
    @POST("syncup/v1/access-management/redeem-invite/{inviteId}/{action}")
    fun redeemInviteAction(
        @Path("inviteId") inviteId: String,
        @Path("action") action: String,
        @Body request: InvitationRedemptionRequest, @Tag apiCallOptions: ApiCallOptions
    ): Single<Invitation>

    /*
  * Creates invite for a device
  * @param request The invite to create
  * @return The resulting Invitation created
  */
    @POST("syncup/v1/access-management/invites")
    fun createInvite(@Body request: PostInviteRequest, @Tag apiCallOptions: ApiCallOptions): Single<Invitation>

    ////////////// TASKS SERVICE ///////////////
    /**
     * Creates a new user task
     * @param request The user task to create
     * @return The user task that was created
     */
    @POST("syncup/v1/user-tasks")
    fun createUserTask(@Body request: CreateTaskRequest, @Tag apiCallOptions: ApiCallOptions): Single<Task>

    /**
     * Updates a task
     * @param userTaskId The ID of the task to update
     * @param patches The patch to update
     * @return The updated task
     */
    @PATCH("syncup/v1/user-tasks/{userTaskId}")
    fun updateUserTask(
        @Path("userTaskId") userTaskId: String, @Body patches: List<JsonPatch>, @Tag apiCallOptions: ApiCallOptions
    ): Single<Task>

    /**
     * Gets all the tasks associated with a user
     * @return The list of tasks associated with the user
     */
    @GET("syncup/v1/user-tasks")
    fun getUserTasks(@Tag apiCallOptions: ApiCallOptions): Single<List<Task>>

    /**
     * Deletes a user task
     * @param userTaskId The ID of the user task to delete
     */
    @DELETE("syncup/v1/user-tasks/{userTaskId}")
    fun deleteUserTask(@Path("userTaskId") userTaskId: String, @Tag apiCallOptions: ApiCallOptions): Completable


    ////////////// ALARM SERVICE ///////////////
    /**
     * Creates an alarm
     * @param request The request
     * @return The created Alarm
     */
    @POST("syncup/v1/alarms")
    fun createAlarm(@Body request: CreateAlarmRequest, @Tag apiCallOptions: ApiCallOptions): Single<Alarm>

    /**
     * Gets the list of alarms
     * @return The list of alarms for the dependent
     */
    @GET("syncup/v1/alarms")
    fun getAlarms(@Tag apiCallOptions: ApiCallOptions): Single<List<Alarm>>

    /**
     * Updates an alarm
     * @param alarmId The ID of the alarm to update
     * @param patches The JSON patch document containing the updates
     * @return The updated alarm
     */
    @PATCH("syncup/v1/alarms/{alarmId}")
    fun updateAlarm(
        @Path("alarmId") alarmId: String,
        @Body patches: List<JsonPatch>, @Tag apiCallOptions: ApiCallOptions
    ): Single<Alarm>

    /**
     * Deletes an alarm
     * @param alarmId The ID of the alarm to delete
     */
    @DELETE("syncup/v1/alarms/{alarmId}")
    fun deleteAlarm(@Path("alarmId") alarmId: String, @Tag apiCallOptions: ApiCallOptions): Completable

    ////////////// CONTACTS SERVICE ///////////////
    /**
     * Gets the list of contacts
     * @return The list of contacts
     */
    @GET("syncup/v1/contacts")
    fun getContacts(@Tag apiCallOptions: ApiCallOptions): Single<List<Contact>>

    /**
     * Creates a new contact
     * @param request The contact to create
     * @return The contact created
     */
    @POST("syncup/v1/contacts")
    fun createContact(
        @Body request: CreateContactRequest,
        @Tag apiCallOptions: ApiCallOptions
    ): Single<Contact>

    /**
     * Gets a contact by its ID
     * @param contactId The ID of the contact to retrieve
     * @return The contact retrieved
     */
    @GET("syncup/v1/contacts/{contactId}")
    fun getContact(
        @Path("contactId") contactId: String,
        @Tag apiCallOptions: ApiCallOptions
    ): Single<Contact>

    /**
     * Updates a contact
     * @param contactId The ID of the contact to update
     * @param request The update to make
     * @return The updated contact
     */
    @PUT("syncup/v1/contacts/{contactId}")
    fun updateContact(
        @Path("contactId") contactId: String,
        @Body request: CreateContactRequest,
        @Tag apiCallOptions: ApiCallOptions
    ): Single<Contact>

    /**
     * Deletes a contact
     * @param contactId The ID of the contact to delete
     */
    @DELETE("syncup/v1/contacts/{contactId}")
    fun deleteContact(@Path("contactId") contactId: String): Completable

    /**
     * Uploads a thumbnail of a contact
     * @param contactId The ID of the contact
     * @param icon The image to be uploaded
     * @return The updated contact
     */
    @Multipart
    @POST("syncup/v1/contacts/{contactId}/icon")
    fun uploadContactIcon(
        @Path("contactId") contactId: String,
        @Part icon: MultipartBody.Part, @Tag apiCallOptions: ApiCallOptions
    ): Single<Contact>

    /**
     * Gets preset messages associated with a thing
     * @param thingId The ID of the thing to retrieve messages
     */
    @GET("syncup/v1/preset-messages/things/{thing-id}")
    fun getPresetMessages(
        @Path("thing-id") thingId: String?, @Tag apiCallOptions: ApiCallOptions
    ): Single<PresetMessagesResponse>

    /**
     * Update list SingleString messages to PresetMessages and request
     * @param presetMessagesId
     * @param request
     */
    @PATCH("syncup/v1/preset-messages/{preset-messages-id}")
    fun updatePresetMessages(
        @Path("preset-messages-id") presetMessagesId: String,
        @Body request: List<JsonPatch>, @Tag apiCallOptions: ApiCallOptions
    ): Single<PresetMessagesResponse>


    /**
     * Gets the hardware-enabled setting from the device
     * @param device-id The device ID.
     */
    @GET("syncup/v1/devices/{device-id}/hardware-enabled")
    fun getHardwareEnabled(@Path(value = "device-id") deviceId: String, @Tag apiCallOptions: ApiCallOptions): Single<HardwareEnabledResponse>

    /**
     * Sets the hardware-enabled setting on the device.
     * @param device-id The device ID.
     * @param request The hardware-enabled update request
     */
    @PATCH("syncup/v1/devices/{device-id}/hardware-enabled")
    fun updateHardwareEnabled(@Path(value = "device-id") deviceId: String, @Body request: UpdateHardwareEnabledRequest, @Tag apiCallOptions: ApiCallOptions): Single<HardwareEnabledResponse>

    /**
     * Gets the current tracking rate for the given device.
     *
     * @param device-id The device to get the tracking rate for.
     */
    @GET("syncup/v1/devices/{device-id}/tracking-rate")
    fun getTrackingRate(@Path(value = "device-id") deviceId: String, @Tag apiCallOptions: ApiCallOptions): Single<TrackingRateResponse>

    /**
     * Sets the tracking rate on the device.
     *
     * @param device-id The device to apply the rate to.
     * @param request The tracking rate object for the program.
     */

    @POST("syncup/v1/devices/{device-id}/tracking-rate")
    fun setTrackingRate(@Path(value = "device-id") deviceId: String, @Body request: UpdateTrackingRateRequest, @Tag apiCallOptions: ApiCallOptions): Completable

    ///////////////// CONFIGURATION SERVICE///////////////////////////
    /*
    * Get Standard Configuration for Android SyncUp
    */
    @GET("syncup/v1/configuration/mobile/pets-android.json?version=1.1.1")
    fun getPetsConfiguration(@Tag apiCallOptions: ApiCallOptions): Single<Any>

    ///////////////// COPPA CONSENT //////////////////////////
    /**
     * Submits a consent for a family location
     * @param thingId The thing ID to consent
     * @param request The transfer consent request
     */
    @POST("syncup/v1/family-location/{thingId}/coppa")
    fun submitCoppaConsent(@Path("thingId") thingId: String, @Body request: FamilyConsent, @Tag apiCallOptions: ApiCallOptions): Completable


    ///////////////// FAMILY-LOCATIONS SERVICE ////////////////////////////////
    /*
  * Get a list of family location scheduled tasks
  * @param taskId
  */
    @GET("syncup/v1/family-location/scheduled-tasks/{taskId}")
    fun getFamilyLocationTasks(
        @Path("taskId") taskId: String, @Tag apiCallOptions: ApiCallOptions
    ): Single<List<AlertsFamilyLocation>>

    /**
     * Gets current family-location alerts
     * @return The list of alerts of the family location
     */
    @GET("syncup/v1/family-location/scheduled-tasks")
    fun getFamilyLocationTaskList(@Tag apiCallOptions: ApiCallOptions): Single<List<AlertsFamilyLocation>>

    /**
     * Creates a new alert
     * @param request the task to create
     * @return the created task
     */
    @POST("syncup/v1/family-location/scheduled-tasks")
    fun createFamilyLocationTask(
        @Body request: CreateAlertRequest, @Tag apiCallOptions: ApiCallOptions
    ): Single<AlertsFamilyLocation>

    /**
     * Updates an alert
     * @param taskId The ID of the task to update
     * @param request The task to update
     * @return The updated task
     */
    @PUT("syncup/v1/family-location/scheduled-tasks/{taskId}")
    fun updateFamilyLocationTask(
        @Path("taskId") taskId: String,
        @Body request: CreateAlertRequest, @Tag apiCallOptions: ApiCallOptions
    ): Single<AlertsFamilyLocation>

    /**
     * Deletes a scheduled task for phone location
     * @param taskId The ID of the task to delete
     */
    @DELETE("syncup/v1/family-location/scheduled-tasks/{taskId}")
    fun deleteFamilyLocationTask(@Path("taskId") taskId: String, @Tag apiCallOptions: ApiCallOptions): Completable

    /**
     * Get Current App Version Check
     * @param version
     */
    @POST("syncup/v2/applications/version-check")
    fun checkAppVersion(@Body version: CurrentAppVersion, @Tag apiCallOptions: ApiCallOptions): Single<AppVersionCheckResponse>

    /*
     * Gets the location history associated with the user
     * @return The location history for the user
     */
    @GET("syncup/v1/family-location/location-history/{Id}")
    fun getFamilyLocationHistory(
        @Path("Id") thing_Id: String, @Tag apiCallOptions: ApiCallOptions
    ): Single<List<Any>>

    /// <summary>
    /// Deletes data-compliance users
    /// </summary>
    @DELETE("syncup/v1/data-compliance/users")
    fun deleteDataComplianceUsers(@Tag apiCallOptions: ApiCallOptions): Completable

    /// <summary>
    /// Creates phone location users.
    /// </summary>
    @POST("syncup/v1/family-location/users")
    fun createFamilyLocationUser(@Body userRequest: IdTokenBody, @Tag apiCallOptions: ApiCallOptions): Single<Any>

    /*
    * Gets a list of breeds and their details
    * @return The list of breeds and their details
    */
    @GET("syncup/v1/breeds")
    fun getBreeds(@Tag apiCallOptions: ApiCallOptions): Single<List<Any>>

    /**
     * Sends a notification to a user
     * @param content The notification content
     * @param userId The user to notify
     */
    @POST("syncup/v1/operations/notify/user/{user-id}")
    fun notifyUser(
        @Body content: AppCenterNotificationContent,
        @Path("user-id") userId: String, @Tag apiCallOptions: ApiCallOptions
    ): Completable

    ///////////////// VIDEO CALLING SERVICE ///////////////////////////
    /**
     * Initiates a video call with a contact
     * @param request The video call initiation request
     * @return The video call initiation response
     */
    @POST("syncup/v1/videoCall/initiate")
    fun initiateVideoCall(@Body request: VideoCallInitiationRequest, @Tag apiCallOptions: ApiCallOptions): Single<VideoCallInitiationResponse>

    ///////////////// HIGHLIGHTS API ///////////////////
    @GET("syncup/v1/fn-user/users/highlights")
    fun getHighlights(@Tag apiCallOptions: ApiCallOptions): Single<Highlights>

}
