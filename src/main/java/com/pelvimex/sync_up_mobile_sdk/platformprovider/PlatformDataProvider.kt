/*
 * Implements PlatformApi by turning each platform request into an Rx stream built the same way. A
 * method picks the response strategy from the caller's overrides, or falls back to
 * CacheModeResponseStrategy with CacheMode.REFRESH. It wraps its arguments in a call object that
 * maps a CacheMode to a Single. It hands that object to the strategy's toObservable, or to
 * toCompletable when no body is expected. It runs the work on the io scheduler and delivers
 * results on the Android main thread. The init block must finish first: it builds the
 * Retrofit-backed service holders that every call object receives, and it forwards a stored user
 * id to analytics.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.THING_FACTORY
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.ONBOARD_THING_FACTORY
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.UPDATE_THING_FACTORY
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.pelvimex.sync_up_analytics_sdk.AnalyticsTracker
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.PersonTrackerSharing
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.ThingIdPatch
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.application.AppVersionCheckResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.application.CurrentAppVersion
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.authorization.TokenResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.DeviceLocationHistory
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.DeviceLocationPing
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.MotionLock
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.UpdateTrackingRateRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.getLocationHistoryFactory
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.request.DeviceLocationPingRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.request.OnOffBuzzerRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.CreateGeofenceRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.GeofenceResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Invitation
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.InvitationRedemptionRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Invites
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.PostInviteRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Role
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Status
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.TrackerCoppaHead
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.SEND_INVITE_FACTORY
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.terms.TermsDocument
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Thing
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Tracker
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.onboard.OnBoardThing
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.update.UpdateThing
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.user.UserNotification
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2.RegisterPush
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2.User
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2.user.UserPatch
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import app.login.LoginSettings
import io.reactivex.schedulers.Schedulers
import apioptions.CacheModeResponseStrategy
import apioptions.RequestOverrides
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import storage2.PreferenceJsonStore
import syncup.api.SyncUpApi
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Date

/**
 * Constructed by injection. The OkHttpClient is shared by all three Retrofit instances,
 * buildConfig supplies the base URL and the demo and analytics flags, and the preference store
 * supplies the Context and Gson used to read stored values back.
 */
internal class PlatformDataProvider @Inject
constructor(
        client: OkHttpClient,
        val buildConfig: LoginSettings,
        val preferenceSettingsManager: PreferenceJsonStore,
        val analytics: AnalyticsTracker
)
    : PlatformApi {

    // apiService and authApiService decode with the companion gson and its registered adapter
    // factories. newApiService uses GsonConverterFactory.create() instead, so those adapters
    // do not apply to it.
    private val apiService: ServiceHolder<SyncUpApi>
    private val newApiService: ServiceHolder<SyncUpApi>
    // Within this class only getAuthToken routes through this holder; every other request method
    // passes apiService to its call object.
    private val authApiService: ServiceHolder<SyncUpApi>

    // The companion object is initialized when the class loads, so gson and ioScheduler already
    // exist here. buildConfig.baseUrl is force-unwrapped three times: a null base URL throws
    // NullPointerException and the provider is never constructed.
    init {
        // The ioScheduler call adapter makes the Rx types that Retrofit creates subscribe on
        // Schedulers.io(), independently of the subscribeOn calls in the methods below.
        val retrofit =
                Retrofit.Builder().addConverterFactory(GsonConverterFactory.create(gson))
                        .addCallAdapterFactory(ioScheduler)
                        .client(client)
                        .baseUrl(buildConfig.baseUrl!!)
                        .build()

        // Same client, base URL and call adapter as retrofit. The only difference is the plain
        // default Gson converter, which makes JSON decoding the one thing that separates this
        // service from apiService.
        val newRetrofit =
                Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(ioScheduler)
                        .client(client)
                        .baseUrl(buildConfig.baseUrl!!)
                        .build()

        // Configured identically to retrofit, but built as a separate Retrofit instance so
        // authentication calls get their own service proxy.
        val authRetrofit =
                Retrofit.Builder().addConverterFactory(GsonConverterFactory.create(gson))
                        .addCallAdapterFactory(ioScheduler)
                        .client(client)
                        .baseUrl(buildConfig.baseUrl!!)
                        .build()

        // Each proxy from retrofit.create implements SyncUpApi and is wrapped in a ServiceHolder,
        // which is the form the call objects below take.
        apiService = ServiceHolder(retrofit.create(SyncUpApi::class.java))
        newApiService = ServiceHolder(newRetrofit.create(SyncUpApi::class.java))
        authApiService = ServiceHolder(authRetrofit.create(SyncUpApi::class.java))

        // Update the analytics user id from stored preferences
        val preference = PreferenceManager.getDefaultSharedPreferences(this.preferenceSettingsManager.getContext())
        // getString returns null when the "tmoId" key was never written, which skips both the
        // decode and the analytics update.
        val storedUserId = preference.getString("tmoId", null)

        // The preference value holds JSON text, so it is decoded with the store's own Gson rather
        // than used raw. For example, a stored value of "\"u1\"" decodes to u1.
        val deserializedUserId: String? =
            if (storedUserId !== null) this.preferenceSettingsManager.getGson().fromJson(storedUserId, String::class.java) else null

        // The id reaches the tracker only when a value was found and analytics is enabled in
        // buildConfig. Otherwise the tracker is left untouched during construction.
        if (deserializedUserId !== null && this.buildConfig.isAnalyticsEnabled) {
            this.analytics.setTmoId(deserializedUserId)
        }
    }

    // Unlike toCompletable, toObservable emits a body. T is chosen at the call site and is not
    // checked here, so a mismatched T fails only when the subscriber uses the value.
    override fun <T : Thing> createThing(thing: OnBoardThing, overrides: RequestOverrides?): Observable<T> =
            (overrides?.responseStrategy
                    ?: CacheModeResponseStrategy(CacheMode.REFRESH))
                .toObservable(CreateThingInvoke(overrides, apiService, thing) as (CacheMode) -> Single<T>)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

    // Same flow as createThing with an UpdateThingCall. The unchecked cast to Single<T> means the
    // caller's chosen Thing subtype is trusted, not verified.
    override fun <T : Thing> updateThing(thing: UpdateThing, overrides: RequestOverrides?): Observable<T> =
            (overrides?.responseStrategy
                    ?: CacheModeResponseStrategy(CacheMode.REFRESH))
                .toObservable(UpdateThingCall(overrides, apiService, thing) as (CacheMode) -> Single<T>)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

    // Returns a Completable through toCompletable, so callers get completion or error and no body.
    override fun deleteThing(id: String, overrides: RequestOverrides?): Completable =
            (overrides?.responseStrategy ?: CacheModeResponseStrategy(CacheMode.REFRESH))
                .toCompletable(DeleteThingLambda(overrides, apiService, id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

    // With no overrides, or overrides whose responseStrategy is null, the request runs in REFRESH
    // cache mode. The cast of ThingRequest leaves T unchecked, as in createThing.
    override fun <T : Thing> getThing(id: String, overrides: RequestOverrides?): Observable<T> {
        return (overrides?.responseStrategy
                ?: CacheModeResponseStrategy(CacheMode.REFRESH))
                .toObservable(ThingRequest(overrides, apiService, id) as (CacheMode) -> Single<T>)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    // The avatar file is passed as a path string to the call object, and the result is a
    // Completable, so callers learn only success or failure.
    override fun uploadAvatar(petId: String, path: String, overrides: RequestOverrides?): Completable {
        return (overrides?.responseStrategy
                ?: CacheModeResponseStrategy(CacheMode.REFRESH))
                .toCompletable(UploadAvatarCacheCall(overrides, apiService, petId, path))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    // Takes only the pet id and reports completion without a body, mirroring uploadAvatar.
    override fun deleteAvatar(petId: String, overrides: RequestOverrides?): Completable {
        return (overrides?.responseStrategy
                ?: CacheModeResponseStrategy(CacheMode.REFRESH))
                .toCompletable(DeleteAvatarInvoke(overrides, apiService, petId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    // startDateTime may be null and is forwarded unchanged. The list's element type T is cast
    // without checking, so a wrong T surfaces only when elements are read.
    override fun <T : Thing> getThings(startDateTime: Date?, overrides: RequestOverrides?): Observable<List<T>> {
        return (overrides?.responseStrategy
                ?: CacheModeResponseStrategy(CacheMode.REFRESH))
                .toObservable(ThingsRequest(overrides, apiService, startDateTime) as (CacheMode) -> Single<List<T>>)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    // Emits the User returned for the patch request rather than completing silently.
    override fun patchUser(patches: UserPatch, overrides: RequestOverrides?): Observable<User> {
        return (overrides?.responseStrategy
                ?: CacheModeResponseStrategy(CacheMode.REFRESH))
                .toObservable(PatchUserCall(overrides, apiService, patches))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    // startDateTime is required, while pageSize and continuationToken may be null; all three are
    // forwarded to the call object as given.
    override fun getPagedNotifications(
        startDateTime: String,
        pageSize: Int?,
        continuationToken: String?,
        overrides: RequestOverrides?
    ): Observable<UserNotification> {
        // The call object is built inline with all five arguments in the order
        // GetPagedNotificationsCall expects.
        return (overrides?.responseStrategy
                ?: CacheModeResponseStrategy(CacheMode.REFRESH))
                .toObservable(
                        GetPagedNotificationsCall(
                                overrides,
                                apiService,
                                startDateTime,
                                pageSize,
                                continuationToken
                        )
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    // The id list is handed over as is, and an empty list still reaches the call object.
    override fun bulkReadNotification(
        notificationsIdList: List<String>,
        overrides: RequestOverrides?): Completable {
        return (overrides?.responseStrategy
                ?: CacheModeResponseStrategy(CacheMode.REFRESH))
                .toCompletable(BulkReadNotificationCall(overrides, apiService, notificationsIdList))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    // The request object is passed through untouched, and the created geofence is emitted as a
    // GeofenceResponse.
    override fun createGeofence(
        request: CreateGeofenceRequest,
        overrides: RequestOverrides?
    ): Observable<GeofenceResponse> {
        return (overrides?.responseStrategy
                ?: CacheModeResponseStrategy(CacheMode.REFRESH))
                .toObservable(CreateGeofenceCall(overrides, apiService, request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    // Reuses CreateGeofenceRequest for the update body and adds the target geofenceId as a
    // separate argument.
    override fun updateGeofence(
        geofenceId: String,
        request: CreateGeofenceRequest,
        overrides: RequestOverrides?
    ): Observable<GeofenceResponse> {
        return (overrides?.responseStrategy
                ?: CacheModeResponseStrategy(CacheMode.REFRESH))
                .toObservable(UpdateGeofenceCall(overrides, apiService, geofenceId, request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    // Unlike the other deletes, this one emits a GeofenceResponse body instead of returning an
    // Completable.
    override fun deleteGeofence(geofenceId: String, overrides: RequestOverrides?): Observable<GeofenceResponse> {
        return (overrides?.responseStrategy
                ?: CacheModeResponseStrategy(CacheMode.REFRESH))
                .toObservable(DeleteGeofenceInvoke(overrides, apiService, geofenceId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    // Takes no filter apart from overrides and emits the whole list in one item.
    override fun getGeofencesByUser(overrides: RequestOverrides?): Observable<List<GeofenceResponse>> {
        return (overrides?.responseStrategy
                ?: CacheModeResponseStrategy(CacheMode.REFRESH))
                .toObservable(GetGeofencesByUserInvoker(overrides, apiService))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }


    // role is required and status is optional; a null status is passed through to GetInvitesCall.
    override fun getInvites(role: Role, status: Status?, overrides: RequestOverrides?): Observable<Invites> {
        return (overrides?.responseStrategy
                ?: CacheModeResponseStrategy(CacheMode.REFRESH))
                .toObservable(GetInvitesCall(overrides, apiService, role, status))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    // The access code and the redemption body travel separately to the call object, and the
    // resulting Invitation is emitted.
    override fun redeemInviteAccessCode(accessCode: String, request: InvitationRedemptionRequest, overrides: RequestOverrides?): Observable<Invitation> {
        return (overrides?.responseStrategy
                ?: CacheModeResponseStrategy(CacheMode.REFRESH))
                .toObservable(RedeemInviteAccessCodeCall(overrides, apiService, accessCode, request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    // Emits a single Invitation for the posted request.
    override fun sendInvites(request: PostInviteRequest, overrides: RequestOverrides?): Observable<Invitation> {
        return (overrides?.responseStrategy
                ?: CacheModeResponseStrategy(CacheMode.REFRESH))
                .toObservable(SendInvitesCall(overrides, apiService, request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    // Returns a Completable, so a successful delete carries no data back.
    override fun deleteInvite(inviteId: String, overrides: RequestOverrides?): Completable {
        return (overrides?.responseStrategy
                ?: CacheModeResponseStrategy(CacheMode.REFRESH))
                .toCompletable(DeleteInviteLambda(overrides, apiService, inviteId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }


    // Looks up the TrackerCoppaHead for the given access code through the same default REFRESH
    // path.
    override fun retrieveTrackerCOPPA(accessCode: String, overrides: RequestOverrides?): Observable<TrackerCoppaHead> {
        return (overrides?.responseStrategy
                ?: CacheModeResponseStrategy(CacheMode.REFRESH))
                .toObservable(RetrieveTrackerCoppaCall(overrides, apiService, accessCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    // Unlike the other methods, overrides comes before the optional language here, so positional
    // callers must keep that order.
    override fun getTerms(overrides: RequestOverrides?, language: String?): Observable<List<TermsDocument>> {
        return (overrides?.responseStrategy
                ?: CacheModeResponseStrategy(CacheMode.REFRESH))
                .toObservable(TermsRequest(overrides, apiService, language))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    // Passes this provider into GetUsersCall, so the call object can reach back into this instance
    // while it runs.
    override fun getUsers(overrides: RequestOverrides?): Observable<User> {
        return (overrides?.responseStrategy
                ?: CacheModeResponseStrategy(CacheMode.REFRESH))
                .toObservable(GetUsersCall(overrides, apiService, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

    }

    // Emits the User returned for the save request.
    override fun saveUsers(users: User, overrides: RequestOverrides?): Observable<User> {
        return (overrides?.responseStrategy
                ?: CacheModeResponseStrategy(CacheMode.REFRESH))
                .toObservable(SaveUsersCall(overrides, apiService, users))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

    }

    // Takes no account id and only reports completion or error.
    override fun deleteAccount(overrides: RequestOverrides?): Completable {
        return (overrides?.responseStrategy
                ?: CacheModeResponseStrategy(CacheMode.REFRESH))
                .toCompletable(DeleteAccountInvoke(overrides, apiService))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    // page may be null and is forwarded unchanged with the device id.
    override fun getDeviceLocationHistory(deviceId: String, page: Int?, overrides: RequestOverrides?): Observable<DeviceLocationHistory> {
        return (overrides?.responseStrategy
                ?: CacheModeResponseStrategy(CacheMode.REFRESH))
                .toObservable(GetDeviceLocationHistoryInvoker(overrides, apiService, deviceId, page))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    // Requests a DeviceLocationPing for the device, with the request body passed alongside the id.
    override fun getDeviceLocation(deviceId: String, request: DeviceLocationPingRequest, overrides: RequestOverrides?): Observable<DeviceLocationPing> {
        return (overrides?.responseStrategy
                ?: CacheModeResponseStrategy(CacheMode.REFRESH))
                .toObservable(GetDeviceLocationInvoker(overrides, apiService, deviceId, request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    // Completion-only. The buzzer state is carried entirely in the OnOffBuzzerRequest.
    override fun initiateBuzzer(deviceId: String, request: OnOffBuzzerRequest, overrides: RequestOverrides?): Completable {
        return (overrides?.responseStrategy
                ?: CacheModeResponseStrategy(CacheMode.REFRESH))
                .toCompletable(InitiateBuzzerCall(overrides, apiService, deviceId, request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    // Emits the updated Tracker after the sharing request.
    override fun addAlternateUserToTracker(request: PersonTrackerSharing, overrides: RequestOverrides?): Observable<Tracker> {
        return (overrides?.responseStrategy
                ?: CacheModeResponseStrategy(CacheMode.REFRESH))
                .toObservable(AddAlternateUserToTrackerCall(overrides, apiService, request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    // Takes a ThingIdPatch rather than a plain id and emits the resulting Tracker.
    override fun removeAlternateUser(thingId: ThingIdPatch, overrides: RequestOverrides?): Observable<Tracker> {
        return (overrides?.responseStrategy
                ?: CacheModeResponseStrategy(CacheMode.REFRESH))
                .toObservable(RemoveAlternateUserCall(overrides, apiService, thingId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    // T has no upper bound here, not even Thing, so the unchecked cast accepts any type the caller
    // names.
    override fun <T> getMotionLockDataForDevice(deviceId: String, overrides: RequestOverrides?): Observable<T> {
        return (overrides?.responseStrategy
                ?: CacheModeResponseStrategy(CacheMode.REFRESH))
                .toObservable(GetMotionLockDataForDeviceCall(overrides, apiService, deviceId) as (CacheMode) -> Single<T>)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    // Same unbounded, unchecked T as getMotionLockDataForDevice.
    override fun <T> switchMotionLock(motionLock: MotionLock, overrides: RequestOverrides?): Observable<T> {
        return (overrides?.responseStrategy
                ?: CacheModeResponseStrategy(CacheMode.REFRESH))
                .toObservable(SwitchMotionLockCall(overrides, apiService, motionLock) as (CacheMode) -> Single<T>)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    // Completion-only. The device id and the new rate request are passed together to the call
    // object.
    override fun updateTrackingRate(deviceId: String, request: UpdateTrackingRateRequest, overrides: RequestOverrides?): Completable {
        return (overrides?.responseStrategy
                ?: CacheModeResponseStrategy(CacheMode.REFRESH))
                .toCompletable(UpdateTrackingRateCall(overrides, apiService, deviceId, request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    // Emits the server's AppVersionCheckResponse for the supplied CurrentAppVersion.
    override fun checkAppVersion(currentAppVersion: CurrentAppVersion, overrides: RequestOverrides?): Observable<AppVersionCheckResponse> {
        return (overrides?.responseStrategy
                ?: CacheModeResponseStrategy(CacheMode.REFRESH))
                .toObservable(CheckAppVersionCall(overrides, apiService, currentAppVersion))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    // Registration reports only completion or error.
    override fun registerPush(request: RegisterPush, overrides: RequestOverrides?): Completable {
        return (overrides?.responseStrategy
                ?: CacheModeResponseStrategy(CacheMode.REFRESH))
                .toCompletable(RegisterPushCall(overrides, apiService, request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    // Deregistration needs only the device token string.
    override fun deregisterPush(deviceToken: String, overrides: RequestOverrides?): Completable {
        return (overrides?.responseStrategy
                ?: CacheModeResponseStrategy(CacheMode.REFRESH))
                .toCompletable(DeregisterPushLambda(overrides, apiService, deviceToken))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    // assertion and refreshToken are both optional, and grantType decides which one matters to the
    // call object. The request goes through apiService and receives this provider as a
    // collaborator.
    override fun getToken(
        assertion: String?,
        refreshToken: String?,
        grantType: String,
        overrides: RequestOverrides?
    ): Observable<TokenResponse> {
        return (overrides?.responseStrategy
                ?: CacheModeResponseStrategy(CacheMode.REFRESH))
                .toObservable(TokenRequest(overrides, apiService, this@PlatformDataProvider, grantType, assertion, refreshToken))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    // Username and password login is allowed only when buildConfig reports a demo environment.
    override fun getToken(
        username: String,
        password: String,
        overrides: RequestOverrides?
    ): Observable<TokenResponse> {
        // The demo check runs when getToken is called, not when the result is subscribed.
        return if (this.buildConfig.isDemoEnvironment) {
            (overrides?.responseStrategy
                    ?: CacheModeResponseStrategy(CacheMode.REFRESH))
                    .toObservable(GetTokenCall(overrides, apiService, this@PlatformDataProvider, username, password))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        } else {
            // The error is delivered to the subscriber rather than thrown. No subscribeOn or
            // observeOn is applied, so it arrives on the subscribing thread.
            Observable.error(Exception("Unable to login with username & password in non-demo environment."))
        }
    }

    // Same parameters as the first getToken, but built on AuthTokenRequest and authApiService
    // instead of TokenRequest and apiService.
    override fun getAuthToken(
        assertion: String?,
        refreshToken: String?,
        grantType: String,
        overrides: RequestOverrides?
    ): Observable<TokenResponse> {
        return (overrides?.responseStrategy
                ?: CacheModeResponseStrategy(CacheMode.REFRESH))
                .toObservable(AuthTokenRequest(overrides, authApiService, this@PlatformDataProvider, grantType, assertion, refreshToken))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    // Read from preferences on every access with no caching, so a newly stored token is visible on
    // the next read.
    val authIdToken: String?
        get() {
            val preference = PreferenceManager.getDefaultSharedPreferences(this.preferenceSettingsManager.getContext())
            val storedIdToken = preference.getString("auth_id_token", null)

            // A missing "auth_id_token" key yields null. Otherwise the stored JSON text is decoded
            // into a String with the store's Gson.
            return if (storedIdToken !== null) {
                this.preferenceSettingsManager.getGson().fromJson(storedIdToken, String::class.java)
            } else {
                null
            }
        }

    // Holds state shared by every PlatformDataProvider instance, created once when the class is
    // first loaded.
    companion object {
        /**
         * Gson consults later-registered factories first, so if two of these factories claim the
         * same type, the one registered lower in this chain wins.
         */
        private val gson: Gson = GsonBuilder()
                .registerTypeAdapterFactory(getLocationHistoryFactory)
                .registerTypeAdapterFactory(SEND_INVITE_FACTORY)
                .registerTypeAdapterFactory(THING_FACTORY)
                .registerTypeAdapterFactory(ONBOARD_THING_FACTORY)
                .registerTypeAdapterFactory(UPDATE_THING_FACTORY)
                .create()

        /**
         * createWithScheduler makes each Retrofit call subscribe on the io scheduler by default.
         * The methods above still apply their own subscribeOn to the strategy's stream.
         */
        private val ioScheduler = RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())
    }
}
