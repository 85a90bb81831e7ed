/*
 * Describes each network-status banner by text, color and icon resource, with an optional display
 * time and follow-up state.
 */
package com.valsaro.syncuptag.model.networkstatus

import com.valsaro.syncuptag.R
import org.joda.time.Duration

enum class NetworkStatusDisplay(val text: Int, val color: Int, val icon: Int, val duration: Duration? = null, val next: NetworkStatusDisplay? = null) {
    /**
     * Declared first, so it already exists when the entries below take it as next.
     */
    Reconnected(R.string.internet_connected_banner, R.color.green, R.drawable.ic_success, Duration.standardSeconds(5)),
    NoInternet(R.string.no_internet_connection_banner, R.color.orange, R.drawable.ic_attention, next = Reconnected),
    PlatformError(R.string.unable_to_connect_to_syncup_services, R.color.orange, R.drawable.ic_attention, next = Reconnected)
}
