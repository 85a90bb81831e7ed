/*
 * Names the channels a build is distributed through, each with its string form.
 */
package com.valsaro.syncuptag.util

enum class DistributionChannel(val channel: String) {
    APP_CENTER("APP_CENTER"),
    STORE("STORE")
}
