/*
 * A bus event carrying the outcome of a network token request: an optional token and an optional
 * exception. Its id makes it reach only listeners registered for
 * NetworkAuthenticationEvents.NetworkTokenReady.
 */
package com.valsaro.datsdk.networkauth.events

import com.valsaro.datsdk.networkauth.NetworkAuthenticationEvents
import com.valsaro.datsdk.networkauth.models.NetworkAuthToken
import com.valsaro.exceptionhandlersdk.exception.ASDKException
import app.galvarel.EventTypeHolder

internal data class NetworkTokenReady(
    val networkAuthToken: NetworkAuthToken? = null,
    val exception: ASDKException? = null
) : EventTypeHolder(NetworkAuthenticationEvents.NetworkTokenReady.eventId) {

    /**
     * The token takes priority when both are set, matching how the source turns this event into a
     * Result.
     */
    override fun toString(): String = when {
        networkAuthToken != null -> "Token: ${networkAuthToken?.accessToken}"
        exception != null -> exception?.message.toString()
        else -> "NetworkTokenReady fields are null"
    }
}
