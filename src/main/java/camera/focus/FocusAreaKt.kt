/*
 * Turns a tap position in preview pixels into a one-element list of Camera.Area focus regions for
 * the legacy Android camera API. createFocusAreas calls toFocusRect. toFocusRect maps the point
 * through the matrix from buildTransformMatrix (scale, shift, rotate, mirror) and checks the
 * result in toDriverPoint, then pointToRect draws a box around it.
 */
package camera.focus

import android.graphics.Matrix
import android.graphics.Rect
import android.hardware.Camera
import io.fotoapparat.parameter.Resolution
import metering.FocusPoint
import metering.NormalizedPoint

/**
 * Applies the transform to one point. A result outside -1000..1000 makes checkPointValue throw
 * rather than being clamped.
 */
private fun toDriverPoint(
        point: NormalizedPoint,
        visibleResolution: Resolution,
        displayOrientationDegrees: Float,
        cameraIsMirrored: Boolean
): NormalizedPoint {
    val matrix = buildTransformMatrix(
            Matrix(),
            visibleResolution,
            displayOrientationDegrees,
            cameraIsMirrored
    )

    var pointArray = floatArrayOf(
            point.x,
            point.y
    )

    matrix.mapPoints(pointArray)

    return NormalizedPoint(
            checkPointValue(pointArray[0]),
            checkPointValue(pointArray[1])
    )
}

private fun checkPointValue(value: Float): Float {
    require(value in -1000f..1000f) { "Point value should be between -1000.0 and 1000.0. Was $value" }
    return value
}

private fun clamp(value: Float, min: Float, max: Float) = Math.max(min, Math.min(value, max))

// Maps preview pixels into the camera driver's -1000..1000 coordinate space.
private fun buildTransformMatrix(
        matrix: Matrix,
        visibleResolution: Resolution,
        displayOrientationDegrees: Float,
        cameraIsMirrored: Boolean
): Matrix {
    // Example: with width 1000 and height 500, point (250, 125) scales to (500, 500), and the
    // shift gives (-500, -500). The centre (500, 250) maps to (0, 0).
    val scaleX = 2000f / visibleResolution.width
    val scaleY = 2000f / visibleResolution.height

    matrix.postScale(scaleX, scaleY)
    matrix.postTranslate(-1000f, -1000f)
    // Rotation is about the origin, which after the shift is the preview centre. Mirroring comes
    // last, so it flips the x that the rotation produced.
    matrix.postRotate(-displayOrientationDegrees)
    matrix.postScale(if (cameraIsMirrored) -1f else 1f, 1f)

    return matrix
}

private fun Float.toClampedInt() = clamp(this, -1000f, 1000f).toInt()

private fun FocusPoint.toFocusRect(
        displayOrientationDegrees: Float,
        cameraIsMirrored: Boolean
) = pointToRect(
        toDriverPoint(
                point,
                resolution,
                displayOrientationDegrees,
                cameraIsMirrored
        )
)

private fun pointToRect(point: NormalizedPoint): Rect {
    // Half-width of the box, so the box is 100 driver units wide. Edges past ±1000 are clamped: a
    // centre of (980, 0) gives a right edge of 1000.
    val pointDistance = 50f

    return Rect(
            (point.x - pointDistance).toClampedInt(),
            (point.y - pointDistance).toClampedInt(),
            (point.x + pointDistance).toClampedInt(),
            (point.y + pointDistance).toClampedInt()
    )
}

/**
 * The single area uses weight 1000.
 */
fun FocusPoint.createFocusAreas(
        displayOrientationDegrees: Int,
        cameraIsMirrored: Boolean
) = listOf(
        Camera.Area(
                toFocusRect(
                        displayOrientationDegrees.toFloat(),
                        cameraIsMirrored
                ),
                1000
        )
)
