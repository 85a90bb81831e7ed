package com.pelvimex.sync_up_mobile_sdk.phonelocationprovider

import apioptions.ApiCallOptions
import com.pelvimex.sync_up_mobile_sdk.phonelocationprovider.model.PhoneLocation
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.JsonPatch
import okhttp3.RequestBody as z_2
import io.reactivex.Completable as ApiCall
import io.reactivex.Single as ApiCall2
import retrofit2.http.Body as a_2
import retrofit2.http.DELETE as b_2
import retrofit2.http.GET as f_2
import retrofit2.http.PATCH as n_2
import retrofit2.http.POST as o_2
import retrofit2.http.Path as s_2
import retrofit2.http.Tag as x_2
import retrofit2.http.Url as y_2

/**
 * Most endpoints share the phonelocation/v1/things path. Every method takes ApiCallOptions, which
 * the call classes build from the cache mode and retry options.
 */
interface PhoneLocationApiService {

    @o_2("phonelocation/v1/things")
    fun createPhoneLocation(
        @a_2 thing: PhoneLocation,
        @x_2 options: ApiCallOptions?
    ): ApiCall2<PhoneLocation>

    @f_2("phonelocation/v1/things")
    fun getPhoneLocations(@x_2 options: ApiCallOptions?): ApiCall2<List<PhoneLocation>>

    /**
     * The {thingId} placeholder name must match the "thingId" argument on the parameter below.
     */
    @f_2("phonelocation/v1/things/{thingId}")
    fun getPhoneLocation(
        @s_2("thingId") thingId: String, @x_2 options: ApiCallOptions?
    ): ApiCall2<PhoneLocation>

    @n_2("phonelocation/v1/things/{thingId}")
    fun patchPrimaryDevicePhoneLocation(
        @s_2("thingId") thingId: String,
        @a_2 patch: List<JsonPatch>?,
        @x_2 options: ApiCallOptions?
    ): ApiCall2<PhoneLocation>

    @b_2("phonelocation/v1/things/{thingId}")
    fun deletePhoneLocation(
        @s_2("thingId") thingId: String, @x_2 options: ApiCallOptions?
    ): ApiCall

    /**
     * This is the only method with no path in its annotation.
     */
    @o_2
    fun postTelemetryProto(
        @a_2 postTelemetryRequest: z_2?,
        @y_2 url: String,
        @x_2 options: ApiCallOptions?
    ): ApiCall
}
