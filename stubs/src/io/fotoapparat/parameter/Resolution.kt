// Stand-in for io.fotoapparat.parameter.Resolution of the camera library fotoapparat (io.fotoapparat:fotoapparat,
// which no registry serves): a picture or preview size in pixels.
package io.fotoapparat.parameter

data class Resolution(
    val width: Int,
    val height: Int
)
