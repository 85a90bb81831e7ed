/*
 * Forwards an integer callback value unchanged to the maps fragment's map-type handler.
 */
package com.valsaro.syncuptag.fragment

class MapTypeEventListener internal constructor(private val fragment: MapsFragment) : (Int) -> Unit {
    override fun invoke(p: Int) {
        fragment.onMapTypeEventListener(p)
    }
}
