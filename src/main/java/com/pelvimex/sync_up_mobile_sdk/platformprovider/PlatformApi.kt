/*
 * Declares the asynchronous contract through which the SDK reaches the platform backend: tokens,
 * things and avatars, invites, push registration, notifications, device location and tracker
 * controls, users, app version, terms, geofences, account deletion and tracker sharing. Calls that
 * return data give an RxJava Observable, and calls that return none give a Completable. Every
 * method takes a nullable RequestOverrides, and most default it to null. Several generic methods
 * let the caller choose the result type, so the caller must pick a type that matches what the
 * backend returns.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.PersonTrackerSharing
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.ThingIdPatch
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.application.AppVersionCheckResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.application.CurrentAppVersion
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.authorization.TokenResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.DeviceLocationHistory
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.DeviceLocationPing
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.MotionLock
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.UpdateTrackingRateRequest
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
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.terms.TermsDocument
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Thing
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Tracker
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.onboard.OnBoardThing
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.update.UpdateThing
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.user.UserNotification
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2.RegisterPush
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2.User
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2.user.UserPatch
import java.util.Date
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * This interface abstracts away all the API methods.
 */
interface PlatformApi {

    /** Authorization */

    fun getAuthToken(
        assertion: String?,
        refreshToken: String?,
        grantType: String,
        overrides: RequestOverrides? = null
    ): Observable<TokenResponse>

    /**
     * Has the same parameters and result as getAuthToken. getToken("a", "b", "c") resolves here
     * because its third argument is a String, while getToken("a", "b") or getToken("a", "b", null)
     * resolves to the username and password overload, since grantType here cannot be null.
     */
    fun getToken(
        assertion: String?,
        refreshToken: String?,
        grantType: String,
        overrides: RequestOverrides? = null
    ): Observable<TokenResponse>

    /**
     * A two-argument call with plain strings lands on this overload, so use named arguments when
     * assertion or refresh token values are meant instead.
     */
    fun getToken(
        username: String,
        password: String,
        overrides: RequestOverrides? = null
    ): Observable<TokenResponse>

    /** Pet apis */

    fun <T : Thing> getThings(
        startDateTime: Date? = null,
        overrides: RequestOverrides? = null
    ): Observable<List<T>>

    /**
     * Finishes through the Completable with no payload, so a caller that needs the deleted thing
     * must fetch it first with getThing.
     */
    fun deleteThing(
        id: String,
        overrides: RequestOverrides? = null
    ): Completable

    /**
     * Nothing in the signature ties T to the given id, so a caller that picks the wrong Thing
     * subtype gets a mismatch only at use.
     */
    fun <T : Thing> getThing(
        id: String,
        overrides: RequestOverrides? = null
    ): Observable<T>

    /**
     * Takes the onboarding shape, not a Thing, and returns the created entity as the caller's
     * chosen subtype T.
     */
    fun <T : Thing> createThing(
        thing: OnBoardThing,
        overrides: RequestOverrides? = null
    ): Observable<T>

    /**
     * Uses a separate UpdateThing input rather than the Thing type it returns.
     */
    fun <T : Thing> updateThing(
        thing: UpdateThing,
        overrides: RequestOverrides? = null
    ): Observable<T>

    /** Avatar api */

    fun deleteAvatar(
        petId: String,
        overrides: RequestOverrides? = null
    ): Completable

    /**
     * The avatar is addressed by pet id, as in deleteAvatar, and the image is given as a path
     * String rather than as bytes.
     */
    fun uploadAvatar(
        petId: String,
        path: String,
        overrides: RequestOverrides? = null
    ): Completable

    /** Invitation Apis */

    fun getInvites(
        role: Role,
        status: Status?,
        overrides: RequestOverrides? = null
    ): Observable<Invites>

    /**
     * Returns a single Invitation for the whole PostInviteRequest, even though the method name is
     * plural.
     */
    fun sendInvites(
        request: PostInviteRequest,
        overrides: RequestOverrides?
    ): Observable<Invitation>

    /**
     * As with sendInvites, overrides has no default and must be passed explicitly.
     */
    fun deleteInvite(
        inviteId: String,
        overrides: RequestOverrides?
    ): Completable

    /**
     * The access code is passed apart from the redemption body, so both must be supplied.
     */
    fun redeemInviteAccessCode(
        accessCode: String,
        request: InvitationRedemptionRequest,
        overrides: RequestOverrides? = null
    ): Observable<Invitation>

    /**
     * Pairs with deregisterPush, which needs only the device token string and not the whole
     * RegisterPush.
     */
    fun registerPush(
        request: RegisterPush,
        overrides: RequestOverrides? = null
    ): Completable

    fun deregisterPush(
        deviceToken: String,
        overrides: RequestOverrides? = null
    ): Completable

    /**
     * Only startDateTime is required, and it is a String here where getThings takes a Date.
     * pageSize and continuationToken default to null, and the result is one UserNotification, not
     * a List.
     */
    fun getPagedNotifications(
        startDateTime: String,
        pageSize: Int? = null,
        continuationToken: String? = null,
        overrides: RequestOverrides? = null
    ): Observable<UserNotification>

    /**
     * Marks many notifications in a single call and completes without a body.
     */
    fun bulkReadNotification(
        notificationsIdList: List<String>,
        overrides: RequestOverrides? = null
    ): Completable

    /** Location History */

    fun getDeviceLocationHistory(
        deviceId: String,
        page: Int? = null,
        overrides: RequestOverrides? = null
    ): Observable<DeviceLocationHistory>

    /**
     * Unlike getDeviceLocationHistory, which pages with a nullable Int, this takes a request
     * object and returns a single ping.
     */
    fun getDeviceLocation(
        deviceId: String,
        request: DeviceLocationPingRequest,
        overrides: RequestOverrides? = null
    ): Observable<DeviceLocationPing>

    /** Tracker APIs */

    fun updateTrackingRate(
        deviceId: String,
        request: UpdateTrackingRateRequest,
        overrides: RequestOverrides? = null
    ): Completable

    /**
     * The buzzer state goes in OnOffBuzzerRequest, and the call signals only success or failure.
     */
    fun initiateBuzzer(
        deviceId: String,
        request: OnOffBuzzerRequest,
        overrides: RequestOverrides? = null
    ): Completable

    /** Users Apis */

    fun getUsers(
        overrides: RequestOverrides? = null
    ): Observable<User>

    /**
     * Sends a whole User, while patchUser sends only a UserPatch, and both emit the resulting
     * User.
     */
    fun saveUsers(
        users: User,
        overrides: RequestOverrides? = null
    ): Observable<User>

    fun patchUser(
        patches: UserPatch,
        overrides: RequestOverrides? = null
    ): Observable<User>

    /**
     * overrides has no default here, so callers must pass it, even as null.
     */
    fun checkAppVersion(
        currentAppVersion: CurrentAppVersion,
        overrides: RequestOverrides?
    ): Observable<AppVersionCheckResponse>

    // Terms Api
    fun getTerms(overrides: RequestOverrides? = null, language: String? = null): Observable<List<TermsDocument>>

    /** Geofences APIs */

    fun getGeofencesByUser(
        overrides: RequestOverrides?
    ): Observable<List<GeofenceResponse>>

    /**
     * Unlike deleteThing and deleteInvite, this deletion returns an Observable of the geofence
     * instead of a Completable.
     */
    fun deleteGeofence(
        geofenceId: String,
        overrides: RequestOverrides? = null
    ): Observable<GeofenceResponse>

    /**
     * Shares CreateGeofenceRequest with updateGeofence, which also takes the id of the geofence to
     * replace.
     */
    fun createGeofence(
        request: CreateGeofenceRequest,
        overrides: RequestOverrides? = null
    ): Observable<GeofenceResponse>

    fun updateGeofence(
        geofenceId: String,
        request: CreateGeofenceRequest,
        overrides: RequestOverrides? = null
    ): Observable<GeofenceResponse>

    /**
     * Takes no account identifier, so the target account comes only from what the call carries
     * besides its arguments.
     */
    fun deleteAccount(overrides: RequestOverrides? = null): Completable

    /**
     * Returns the Tracker, and has removeAlternateUser as its counterpart. Both require overrides
     * to be passed.
     */
    fun addAlternateUserToTracker(request: PersonTrackerSharing, overrides: RequestOverrides?): Observable<Tracker>

    /**
     * T is unbounded, unlike the Thing methods, so the caller must state the expected motion-lock
     * type.
     */
    fun <T> getMotionLockDataForDevice(deviceId: String, overrides: RequestOverrides? = null): Observable<T>

    /**
     * Also leaves T unbounded. The device to change is carried inside MotionLock, not passed as a
     * separate id.
     */
    fun <T> switchMotionLock(motionLock: MotionLock, overrides: RequestOverrides? = null): Observable<T>



    /**
     * Identifies the thing through a ThingIdPatch object rather than a plain id string.
     */
    fun removeAlternateUser(thingId: ThingIdPatch, overrides: RequestOverrides?): Observable<Tracker>

    /**
     * Neither accessCode nor overrides has a default, so both must be given.
     */
    fun retrieveTrackerCOPPA(accessCode: String, overrides: RequestOverrides?): Observable<TrackerCoppaHead>
}
