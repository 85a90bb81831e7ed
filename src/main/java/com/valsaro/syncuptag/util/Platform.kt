/*
 * Lists client platforms, each with its string form; only Android exists.
 */
package com.valsaro.syncuptag.util

enum class Platform(val type: String) {
    ANDROID("ANDROID")
}
