/*
 * Forwards sharing and invite requests to PlatformApi and returns its RxJava Observable or
 * Completable unchanged. Nothing is subscribed or scheduled here, so no request runs until the
 * caller subscribes. Every method except listInvites takes an optional RequestOverrides,
 * defaulting to null, and passes it straight through.
 */
package app.data

import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.PlatformApi
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.PersonTrackerSharing
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.ThingIdPatch
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Invitation
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.InvitationRedemptionRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Invites
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.RedemptionType
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Role
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.TrackerCoppaHead
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Tracker
import javax.inject.Inject
import javax.inject.Singleton
import io.reactivex.Completable
import io.reactivex.Observable

@Singleton
class SharingRepository @Inject constructor(private val serviceProvider: PlatformApi) {
    fun shareTracker(request: PersonTrackerSharing, overrides: RequestOverrides? = null): Observable<Tracker> = serviceProvider.addAlternateUserToTracker(request, overrides)

    fun deleteInvite(inviteId: String, overrides: RequestOverrides? = null): Completable = serviceProvider.deleteInvite(inviteId, overrides)

    /**
     * Always lists invites for Role.INVITER, with null as the second argument and no overrides
     * parameter.
     */
    fun listInvites(): Observable<Invites> = serviceProvider.getInvites(Role.INVITER, null)

    /**
     * Builds an access-code redemption request with two null fields and the "ACCEPT" action
     * string.
     */
    fun acceptInvite(accessCode: String, overrides: RequestOverrides? = null): Observable<Invitation> = serviceProvider.redeemInviteAccessCode("ACCEPT",
        InvitationRedemptionRequest(RedemptionType.ACCESSCODE, null, null, accessCode), overrides)

    /**
     * Sends the patch to removeAlternateUser and emits the Tracker that the call returns.
     */
    fun getTrackerForThing(thingId: ThingIdPatch, overrides: RequestOverrides? = null): Observable<Tracker> = serviceProvider.removeAlternateUser(thingId, overrides)

    fun getCoppaHead(accessCode: String, overrides: RequestOverrides? = null): Observable<TrackerCoppaHead> = serviceProvider.retrieveTrackerCOPPA(accessCode, overrides)
}
