/*
 * Reads a platform error out of a Retrofit HTTP failure and converts a geofence coordinate into a
 * map LatLng.
 */
package extensions

import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.Coordinate
import com.valsaro.syncuptag.model.error.PlatformError
import retrofit2.HttpException
import logging.Logger

/**
 * Returns true only when the error body parses and one of its error codes equals 11. Any other
 * throwable returns false.
 */
fun Throwable.hasErrorCode11(): Boolean {
    val error = parsePlatformError() ?: return false
    return error.errorCodes.any { code ->
        code.code == 11
    }
}

/**
 * Returns null when either the latitude or the longitude is null.
 */
fun Coordinate.toLatLng(): LatLng? {
    val latitude = this.latitude
    val longitude = this.longitude

    return if (latitude == null || longitude == null) {
        null
    } else {
        LatLng(latitude, longitude)
    }
}

/**
 * Only HttpException is handled. The error body is parsed with Gson, and a parse failure is logged
 * and becomes null.
 */
fun Throwable.parsePlatformError(): PlatformError? {
    return if (this is HttpException) {
        response()?.errorBody()?.let { errorBody ->
            try {
                Gson().fromJson(errorBody.string(), PlatformError::class.java)
            } catch (e: Exception) {
                Logger.error(e)
                null
            }
        }
    } else null
}
