package syncup

import apioptions.ApiCallOptions
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Thing
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.onboard.OnBoardThing
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.update.UpdateThing
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body as a_2
import retrofit2.http.DELETE as b_2
import retrofit2.http.GET as f_2
import retrofit2.http.Headers as k_2
import retrofit2.http.POST as o_2
import retrofit2.http.PUT as p_2
import retrofit2.http.Path as s_2
import retrofit2.http.Query as t_2
import retrofit2.http.Tag as x_2
import io.reactivex.Single as w_2

/**
 * Every call carries the same k_2 value and an ApiCallOptions argument tagged x_2.
 */
interface TrackerApi {

    @k_2("SyncUp-Product:TRACKER")
    @f_2("tracker/v2/things")
    fun fetchThings(
        @t_2("start-date-time") startTime: String?,
        @x_2 options: ApiCallOptions,
    ): w_2<List<Thing>>

    /**
     * Each name in braces in the path must match the name given to the s_2 argument, such as
     * hardwareId here.
     */
    @k_2("SyncUp-Product:TRACKER")
    @f_2("tracker/v2/devices/{hardwareId}/ble/c2d")
    fun fetchBleCommands(
        @s_2("hardwareId") hardwareId: String,
        @x_2 options: ApiCallOptions,
    ): w_2<ResponseBody>

    /**
     * Thing paths use the key thing-id, while device paths use hardwareId.
     */
    @k_2("SyncUp-Product:TRACKER")
    @b_2("tracker/v2/things/{thing-id}")
    fun deleteThing(
        @s_2("thing-id") thingId: String,
        @x_2 options: ApiCallOptions,
    ): io.reactivex.Completable

    @k_2("SyncUp-Product:TRACKER")
    @p_2("tracker/v2/things")
    fun updateThing(
        @a_2 body: UpdateThing,
        @x_2 options: ApiCallOptions,
    ): w_2<Thing>

    @k_2("SyncUp-Product:TRACKER")
    @f_2("tracker/v2/things/{thing-id}")
    fun getThing(
        @s_2("thing-id") thingId: String,
        @x_2 options: ApiCallOptions,
    ): w_2<Thing>

    @k_2("SyncUp-Product:TRACKER")
    @o_2("tracker/v2/things")
    fun onboardThing(
        @a_2 body: OnBoardThing,
        @x_2 options: ApiCallOptions,
    ): w_2<Thing>

    /**
     * deleteThing and sendBleData return io.reactivex.Completable rather than a w_2 type.
     */
    @k_2("SyncUp-Product:TRACKER")
    @o_2("tracker/v2/devices/{hardwareId}/ble/d2c")
    fun sendBleData(
        @s_2("hardwareId") hardwareId: String,
        @a_2 body: RequestBody,
        @x_2 options: ApiCallOptions,
    ): io.reactivex.Completable

    @k_2("SyncUp-Product:TRACKER")
    @f_2("tracker/v2/devices/{hardwareId}/blekey")
    fun fetchBleKey(
        @s_2("hardwareId") hardwareId: String,
        @x_2 options: ApiCallOptions,
    ): w_2<ResponseBody>
}
