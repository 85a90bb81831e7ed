/*
 * Map helpers: distance between points, a square bounding box around a center, polyline path
 * encoding, and wrapping a Play Services Task in an RxJava Single. The Single succeeds or fails
 * with the task's outcome.
 */
package extensions

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.tasks.Task
import com.google.maps.android.PolyUtil
import com.google.maps.android.SphericalUtil
import kotlin.math.sqrt
import io.reactivex.Single
import io.reactivex.SingleEmitter

fun LatLng.distanceMeters(to: LatLng): Double {
    // distanceBetween writes the distance in meters into results[0].
    val results = FloatArray(1)
    Location.distanceBetween(
        this.latitude,
        this.longitude,
        to.latitude,
        to.longitude,
        results
    )
    return results[0].toDouble()
}

fun LatLng.toBoundsAroundCenter(radius: Double): LatLngBounds {
    // The corners lie on the diagonals, so each is radius·√2 from the center. Headings 225° and
    // 45° give the southwest and northeast corners. Example: a radius of 100 puts the corners
    // about 141.4 m away.
    val distanceFromCenterToCorner: Double = radius * sqrt(2.0)

    val southwestCorner: LatLng =
        SphericalUtil.computeOffset(
            this,
            distanceFromCenterToCorner,
            225.0
        )
    val northeastCorner: LatLng =
        SphericalUtil.computeOffset(this, distanceFromCenterToCorner, 45.0)
    return LatLngBounds(southwestCorner, northeastCorner)
}

fun List<LatLng>.encodePath(): String {
    return PolyUtil.encode(this)
}

fun Location.toLatLng() = LatLng(latitude, longitude)

fun <T : Any> Task<T>.toSingle(): Single<T> =
    Single.create { bindTaskToEmitter(it) }

private fun <T : Any> Task<T>.bindTaskToEmitter(emitter: SingleEmitter<T>) {
    this.addOnCompleteListener { emitTaskResult(emitter, it) }
}

private fun <T : Any> emitTaskResult(emitter: SingleEmitter<T>, task: Task<T>) {
    // Nothing is emitted once the subscriber has disposed.
    if (emitter.isDisposed)
        return

    if (task.isSuccessful) {
        emitter.onSuccess(task.result)
    } else {
        emitter.onError(task.exception!!)
    }
}
