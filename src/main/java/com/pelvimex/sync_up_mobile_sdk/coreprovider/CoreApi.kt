/*
 * Retrofit description of the Core REST endpoints for groups, members, things, trips, invites,
 * places and SOS. Every path is relative, so it resolves against the Retrofit base URL. Every
 * method takes an ApiCallOptions that @Tag attaches to the OkHttp request, where interceptors can
 * read it with request.tag(ApiCallOptions::class.java). A Single emits the converted body on a 2xx
 * response and otherwise fails with HttpException. A Completable ignores the body and reports only
 * success or failure.
 */
package com.pelvimex.sync_up_mobile_sdk.coreprovider

import com.pelvimex.sync_up_mobile_sdk.coreprovider.model.Group
import com.pelvimex.sync_up_mobile_sdk.coreprovider.model.GroupMember
import com.pelvimex.sync_up_mobile_sdk.coreprovider.model.PlaceGroupMemberToggleStatus
import com.pelvimex.sync_up_mobile_sdk.coreprovider.model.Places
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.JsonPatch
import requests.AddPlaceRequest
import requests.CreateGroupRequest
import requests.CreateInviteRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.InvitationRedemptionRequest
import requests.PlaceNotificationToggleRequest
import requests.TogglePrivateModeRequest
import apioptions.ApiCallOptions
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Tag
import io.reactivex.Single
import io.reactivex.Completable

interface CoreApi {
    /**
     * Returns the raw ResponseBody, so Gson is skipped, and the caller must parse the protobuf
     * bytes and close the body. The Content-Type header is sent even though a GET carries no body.
     */
    @GET("core/v1/items")
    @Headers(
        "Accept: application/protobuf",
        "Content-Type: application/x-protobuf"
    )
    fun getItems(@Tag options: ApiCallOptions): Single<ResponseBody>

    @GET("core/v1/groups/{groupId}/things/{thingType}/{thingId}/trips")
    fun getTrips(
        @Path("groupId") groupId: String,
        @Path("thingType") thingType: String,
        @Path("thingId") thingId: String,
        @Query("startingAtEarlierThan") dateTime: String,
        @Tag options: ApiCallOptions
    ): Single<List<Any>>

    /**
     * Retrofit sends an empty PUT body here, and Gson converts the reply to Any.
     */
    @PUT("core/v1/groups/{groupId}/things/{thingType}/{thingId}")
    fun updateThing(
        @Path("groupId") groupId: String, @Path("thingType") thingType: String,
        @Path("thingId") thingId: String, @Tag options: ApiCallOptions
    ): Single<Any>

    @PATCH("core/v1/groups/{groupId}")
    fun updateGroup(
        @Path("groupId") groupId: String?,
        @Body patch: MutableList<JsonPatch?>?,
        @Tag options: ApiCallOptions
    ): Single<Group>

    @GET("core/v1/groups")
    fun getGroups(@Tag options: ApiCallOptions): Single<List<Group>>

    @POST("core/v1/groups")
    fun createGroup(@Body request: CreateGroupRequest, @Tag options: ApiCallOptions): Single<Group>

    @DELETE("core/v1/groups/{groupId}")
    fun deleteGroup(@Path("groupId") groupId: String, @Tag options: ApiCallOptions): Completable

    @GET("core/v1/groups/{groupId}/group-members")
    fun getGroupMembers(@Path("groupId") groupId: String, @Tag options: ApiCallOptions): Single<List<GroupMember>>

    @GET("core/v1/groups/{groupId}/things")
    fun getGroupThings(@Path("groupId") groupId: String, @Tag options: ApiCallOptions): Single<List<Any>>

    @DELETE("core/v1/groups/{groupId}/members/{targetUserId}")
    fun removeGroupMember(
        @Path("groupId") groupId: String, @Path("targetUserId") targetUserId: String,
        @Tag options: ApiCallOptions
    ): Completable

    /**
     * Posts to an invites path with no group id, while reading, redeeming and deleting an invite
     * are scoped under a group.
     */
    @POST("core/v1/groups/invites")
    fun createInvite(@Body createInviteRequest: CreateInviteRequest?, @Tag options: ApiCallOptions): Single<Any>

    @DELETE("core/v1/groups/{groupId}/invites/{inviteId}")
    fun deleteInvite(
        @Path("groupId") groupId: String, @Path("inviteId") inviteId: String,
        @Tag options: ApiCallOptions
    ): Completable

    @GET("core/v1/groups/{groupId}/invites/{guid}")
    fun getInvite(
        @Path("groupId") groupId: String, @Path("guid") guid: String,
        @Tag options: ApiCallOptions
    ): Single<Any>

    @PUT("core/v1/groups/{groupId}/invites/{inviteId}")
    fun redeemInvite(
        @Path("groupId") groupId: String,
        @Path("inviteId") inviteId: String,
        @Body redeemInviteRequest: InvitationRedemptionRequest?,
        @Tag options: ApiCallOptions
    ): Single<Any>

    /**
     * Sends an empty POST body, so the options tag is the only per-call input.
     */
    @POST("core/v1/sos")
    fun createSos(@Tag options: ApiCallOptions): Completable

    @GET("core/v1/groups/{groupId}/places")
    fun getPlaces(@Path("groupId") groupId: String, @Tag options: ApiCallOptions): Single<List<Places>>

    /**
     * Version 2 of the places list, returned untyped as Any instead of List<Places>.
     */
    @GET("core/v2/groups/{groupId}/places")
    fun getPlacesV2(@Path("groupId") groupId: String?, @Tag options: ApiCallOptions): Single<Any>

    /**
     * Fetches one place by id but is declared to return a list of Places.
     */
    @GET("core/v1/groups/{groupId}/places/{placeId}")
    fun getPlace(
        @Path("groupId") groupId: String, @Path("placeId") placeId: String,
        @Tag options: ApiCallOptions
    ): Single<List<Places>>

    /**
     * Gson serializes the ArrayList body as a JSON array of whatever elements it holds.
     */
    @PATCH("core/v1/groups/{groupId}/places/{placeId}")
    fun updatePlace(
        @Path("groupId") groupId: String, @Path("placeId") placeId: String,
        @Body updatePlaceRequest: java.util.ArrayList<kotlin.Any>, @Tag options: ApiCallOptions
    ): Single<Places>

    @DELETE("core/v1/groups/{groupId}/places/{placeId}")
    fun deletePlace(
        @Path("groupId") groupId: String,
        @Path("placeId") placeId: String,
        @Tag options: ApiCallOptions
    ): Completable

    @PUT("core/v1/groups/{groupId}/places/{placeId}/notifications")
    fun updatePlaceNotifications(
        @Path("groupId") groupId: String, @Path("placeId") placeId: String,
        @Body placeToggleRequest: PlaceNotificationToggleRequest, @Tag options: ApiCallOptions
    ): Single<Places>

    @GET("core/v1/groups/{groupId}/places/{placeId}/things")
    fun getPlaceThings(
        @Path("groupId") groupId: String,
        @Path("placeId") placeId: String,
        @Tag options: ApiCallOptions
    ): Single<List<PlaceGroupMemberToggleStatus>>

    @PUT("core/v1/groups/{groupId}/things/{thingType}/{thingId}/private")
    fun togglePrivateMode(
        @Path("groupId") groupId: String,
        @Path("thingType") thingType: String,
        @Path("thingId") thingId: String,
        @Body togglePrivateModeRequest: TogglePrivateModeRequest?,
        @Tag options: ApiCallOptions
    ): Completable

    @POST("core/v1/groups/{groupId}/places")
    fun addPlace(
        @Path("groupId") groupId: String,
        @Body addPlaceRequest: AddPlaceRequest,
        @Tag options: ApiCallOptions
    ): Single<Places>

    /**
     * Shares its path with getPlaces and addPlace, so only the DELETE method tells them apart.
     */
    @DELETE("core/v1/groups/{groupId}/places")
    fun deletePlaces(@Path("groupId") groupId: String, @Tag options: ApiCallOptions): Completable
}
