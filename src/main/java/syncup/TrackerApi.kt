/*
 * Declares the Retrofit endpoints for tracker things and for exchanging BLE data with a device.
 * Results come back as RxJava Single or Completable. Retrofit builds each request from the
 * annotations, filling path segments from Path arguments and serializing Body arguments. It also
 * attaches the Tag argument to the OkHttp Request, where interceptors can read it with
 * tag(ApiCallOptions::class.java).
 */
package syncup

import apioptions.ApiCallOptions
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Thing
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.onboard.OnBoardThing
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.update.UpdateThing
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Tag
import io.reactivex.Single

/**
 * Every call carries the same Headers value and an ApiCallOptions argument tagged Tag.
 */
interface TrackerApi {

    /**
     * When startTime is null, Retrofit omits the start-date-time query parameter entirely and does
     * not send an empty value.
     */
    @Headers("SyncUp-Product:TRACKER")
    @GET("tracker/v2/things")
    fun fetchThings(
        @Query("start-date-time") startTime: String?,
        @Tag options: ApiCallOptions,
    ): Single<List<Thing>>

    /**
     * Each name in braces in the path must match the name given to the Path argument, such as
     * hardwareId here.
     */
    @Headers("SyncUp-Product:TRACKER")
    @GET("tracker/v2/devices/{hardwareId}/ble/c2d")
    fun fetchBleCommands(
        @Path("hardwareId") hardwareId: String,
        @Tag options: ApiCallOptions,
    ): Single<ResponseBody>

    /**
     * The Completable completes on a 2xx response and ignores the body. A non-2xx status arrives
     * as an HttpException error.
     */
    @Headers("SyncUp-Product:TRACKER")
    @DELETE("tracker/v2/things/{thing-id}")
    fun deleteThing(
        @Path("thing-id") thingId: String,
        @Tag options: ApiCallOptions,
    ): io.reactivex.Completable

    /**
     * This shares the path tracker/v2/things with onboardThing; only the HTTP method, PUT or POST,
     * separates an update from an onboarding.
     */
    @Headers("SyncUp-Product:TRACKER")
    @PUT("tracker/v2/things")
    fun updateThing(
        @Body body: UpdateThing,
        @Tag options: ApiCallOptions,
    ): Single<Thing>

    /**
     * Retrofit URL-encodes the thing-id value before placing it in the path, so reserved
     * characters do not split the segment.
     */
    @Headers("SyncUp-Product:TRACKER")
    @GET("tracker/v2/things/{thing-id}")
    fun getThing(
        @Path("thing-id") thingId: String,
        @Tag options: ApiCallOptions,
    ): Single<Thing>

    /**
     * The OnBoardThing body is serialized by the converter configured on the Retrofit instance,
     * and the created Thing is parsed from the response.
     */
    @Headers("SyncUp-Product:TRACKER")
    @POST("tracker/v2/things")
    fun onboardThing(
        @Body body: OnBoardThing,
        @Tag options: ApiCallOptions,
    ): Single<Thing>

    /**
     * deleteThing and sendBleData return io.reactivex.Completable rather than a Single type.
     */
    @Headers("SyncUp-Product:TRACKER")
    @POST("tracker/v2/devices/{hardwareId}/ble/d2c")
    fun sendBleData(
        @Path("hardwareId") hardwareId: String,
        @Body body: RequestBody,
        @Tag options: ApiCallOptions,
    ): io.reactivex.Completable

    /**
     * Without Streaming, Retrofit reads the whole raw ResponseBody into memory before the Single
     * emits, so callers get the complete key bytes.
     */
    @Headers("SyncUp-Product:TRACKER")
    @GET("tracker/v2/devices/{hardwareId}/blekey")
    fun fetchBleKey(
        @Path("hardwareId") hardwareId: String,
        @Tag options: ApiCallOptions,
    ): Single<ResponseBody>
}
