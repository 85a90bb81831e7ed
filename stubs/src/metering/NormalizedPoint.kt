// Stand-in for the camera library's (fotoapparat, which no registry serves) metering point type, under the package
// the code imports it from: a point with float coordinates.
package metering

data class NormalizedPoint(
    val x: Float,
    val y: Float
)
