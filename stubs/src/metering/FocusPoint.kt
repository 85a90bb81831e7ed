// Stand-in for the camera library's (fotoapparat, which no registry serves) focus point type, under the package the
// code imports it from: a point on the preview together with the preview's resolution.
package metering

import io.fotoapparat.parameter.Resolution

data class FocusPoint(
    val point: NormalizedPoint,
    val resolution: Resolution
)
