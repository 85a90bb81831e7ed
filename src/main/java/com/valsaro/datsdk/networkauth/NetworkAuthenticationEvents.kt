package com.valsaro.datsdk.networkauth

/** The ids of the network authentication's events on the DAT SDK's bus (after the kiss EventType ids). */
enum class NetworkAuthenticationEvents(val eventId: Int) {
    NetworkTokenReady(100)
}
