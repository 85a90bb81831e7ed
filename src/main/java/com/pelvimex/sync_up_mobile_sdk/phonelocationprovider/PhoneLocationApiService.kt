/*
 * Declares the Retrofit endpoints for phone locations: create, list, get, patch and delete under
 * phonelocation/v1/things, plus a telemetry post to a URL the caller gives. Each method takes
 * ApiCallOptions as a request tag keyed by its type, so OkHttp interceptors can read it while it
 * is never written into the HTTP request.
 */
package com.pelvimex.sync_up_mobile_sdk.phonelocationprovider

import apioptions.ApiCallOptions
import com.pelvimex.sync_up_mobile_sdk.phonelocationprovider.model.PhoneLocation
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.JsonPatch
import okhttp3.RequestBody
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Tag
import retrofit2.http.Url

interface PhoneLocationApiService {

    /**
     * These relative paths resolve against the base URL the provider configures.
     */
    @POST("phonelocation/v1/things")
    fun createPhoneLocation(
        @Body thing: PhoneLocation,
        @Tag options: ApiCallOptions?
    ): Single<PhoneLocation>

    @GET("phonelocation/v1/things")
    fun getPhoneLocations(@Tag options: ApiCallOptions?): Single<List<PhoneLocation>>

    /**
     * thingId is URL-encoded into the path segment.
     */
    @GET("phonelocation/v1/things/{thingId}")
    fun getPhoneLocation(
        @Path("thingId") thingId: String, @Tag options: ApiCallOptions?
    ): Single<PhoneLocation>

    @PATCH("phonelocation/v1/things/{thingId}")
    fun patchPrimaryDevicePhoneLocation(
        @Path("thingId") thingId: String,
        @Body patch: List<JsonPatch>?,
        @Tag options: ApiCallOptions?
    ): Single<PhoneLocation>

    /**
     * The Completable completes on a 2xx response and errors with an HttpException for any other
     * status.
     */
    @DELETE("phonelocation/v1/things/{thingId}")
    fun deletePhoneLocation(
        @Path("thingId") thingId: String, @Tag options: ApiCallOptions?
    ): Completable

    @POST
    fun postTelemetryProto(
        @Body postTelemetryRequest: RequestBody?,
        @Url url: String,
        @Tag options: ApiCallOptions?
    ): Completable
}
