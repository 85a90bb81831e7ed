/*
 * Assembles an HTTPS URI for the Google Static Maps API. Setters store an optional center and zoom
 * and collect paths and markers, each returning the builder for chaining. build then writes
 * everything as query parameters, in a fixed order, into the one Uri.Builder created with the
 * instance, ending with size, paths, markers, scale and the API key from resources. The nested
 * Location, MarkerOptions and Path types render their own parameter values through toString.
 */
package com.valsaro.syncuptag.util.map

import android.content.res.Resources
import android.net.Uri
import com.google.android.gms.maps.model.LatLng
import com.valsaro.syncuptag.R
import extensions.encodePath
import java.util.Locale

class StaticMapUriBuilder(
    private val resources: Resources
) {
    /**
     * Scheme, host and path are set in init, and build adds its query parameters to this same
     * instance.
     */
    private val builder = Uri.Builder()

    private var center: Location? = null
    private var zoom: Int? = null

    private var paths = mutableListOf<Path>()
    private var markers = mutableListOf<MarkerOptions>()

    sealed class Location {
        data class LatLngLocation(
            private val latLng: LatLng
        ) : Location() {
            /**
             * Six decimal places with a decimal point in any locale, e.g. (47.6, -122.3) becomes
             * "47.600000,-122.300000".
             */
            override fun toString() = "%.6f,%.6f".format(Locale.ROOT, latLng.latitude, latLng.longitude)
        }
    }

    sealed class MarkerOptions {
        abstract val locations: List<Location>

        /**
         * Each location is rendered by its toString and separated by "|", for example two points
         * give "47.600000,-122.300000|47.700000,-122.400000".
         */
        protected fun joinLocations() = locations.joinToString(separator = "|")

        data class Custom(
            private val url: String,
            override val locations: List<Location>,
            private val anchor: Anchor?
        ) : MarkerOptions() {
            sealed class Anchor {
                enum class Type {
                    TOP, BOTTOM, LEFT, RIGHT, CENTER, TOPLEFT, TOPRIGHT, BOTTOMLEFT, BOTTOMRIGHT
                    ;

                    override fun toString() = name.lowercase()
                }

                data class TypedAnchor(
                    private val type: Type
                ) : Anchor() {
                    override fun toString() = type.toString()
                }
            }

            // The order is icon, scale:2, the optional anchor, then the locations, for example
            // "icon:U|scale:2|anchor:center|47.600000,-122.300000" for anchor CENTER.
            override fun toString(): String {
                return mutableListOf("icon:${url}", "scale:2")
                    .apply { anchor?.let { add("anchor:${anchor}") } }
                    .apply { add(joinLocations()) }
                    .joinToString(separator = "|")
            }
        }
    }

    data class Path(
        private val points: List<LatLng>,
        private val weight: Int? = null,
        private val color: Int? = null,
        private val fillColor: Int? = null,
        private val geodesic: Boolean? = null
    ) {
        /**
         * Only the style fields that are set get written, and the encoded points always come last,
         * for example weight 3 with no colors gives "weight:3|enc:...".
         */
        override fun toString(): String {
            return mutableListOf<String>()
                .apply { weight?.let { add("weight:${weight}") } }
                .apply { color?.let { add("color:0x${colorToHex(color)}") } }
                .apply { fillColor?.let { add("fillColor:0x${colorToHex(fillColor)}") } }
                .apply { geodesic?.let { add("geodesic:${geodesic}") } }
                .apply { add("enc:${points.encodePath()}") }
                .joinToString(separator = "|")
        }
    }

    init {
        builder.scheme("https")
        builder.authority("maps.googleapis.com")
        builder.path("/maps/api/staticmap")
    }

    fun setCenter(point: Location?) = apply { center = point }

    fun setZoom(level: Int?) = apply { zoom = level }

    fun addMarker(options: MarkerOptions) = apply { markers.add(options) }

    fun addPath(options: Path) = apply { paths.add(options) }

    fun build(width: Int, height: Int): Uri {
        // Center and zoom are sent only when they were set.
        center?.let { builder.appendQueryParameter("center", it.toString()) }
        zoom?.let { builder.appendQueryParameter("zoom", it.toString()) }
        // Hide unwanted features
        builder.appendQueryParameter("style", "feature:administrative.land_parcel|element:labels|visibility:off")
        builder.appendQueryParameter("style", "feature:poi|element:labels.icon|visibility:off")
        builder.appendQueryParameter("style", "feature:poi|element:labels.text|visibility:off")
        builder.appendQueryParameter("style", "feature:road|element:labels.icon|visibility:off")
        builder.appendQueryParameter("style", "feature:road.local|element:labels.icon|visibility:off")
        builder.appendQueryParameter("style", "feature:transit|element:labels.icon|visibility:off")
        // Width and height join with "x", for example 300 and 200 give "300x200".
        builder.appendQueryParameter("size", "${width}x${height}")
        // Appending a key again adds another entry, so each style, path and marker becomes its own
        // parameter.
        paths.forEach { builder.appendQueryParameter("path", it.toString()) }
        markers.forEach { builder.appendQueryParameter("markers", it.toString()) }
        // Double image resolution
        builder.appendQueryParameter("scale", "2")
        builder.appendQueryParameter("key", resources.getString(R.string.google_maps_key))

        return builder.build()
    }

    /**
     * In colorToHex, 0x00FF00 has alpha 0, so toHexString gives "ff00", padded to "00ff00".
     * 0x80FF0000 rotates to 0xFF000080 and prints "ff000080".
     */
    companion object {
        // An alpha byte moves to the end, as the service reads 0xRRGGBBAA.
        private fun colorToHex(color: Int) =
            if (color ushr 24 == 0) Integer.toHexString(color).padStart(6, '0') else "%08x".format(Integer.rotateLeft(color, 8))
    }
}
