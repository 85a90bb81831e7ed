/*
 * Three size values whose text form is the lowercase name, for example MID gives "mid".
 */
package com.valsaro.syncuptag.util.map

enum class `StaticMapUriBuilder$MarkerOptions$Styled$Size` {
    TINY, MID, SMALL
    ;

    override fun toString() = name.lowercase()
}
