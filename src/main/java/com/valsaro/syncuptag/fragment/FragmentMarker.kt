package com.valsaro.syncuptag.fragment

/**
 * Marker interface.
 */

interface FragmentMarker {
}
