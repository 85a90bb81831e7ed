package com.valsaro.datsdk.networkauth

import android.content.Context
import com.valsaro.commonssdk.Result
import com.valsaro.datsdk.DatSdkAgentOldImpl
import com.valsaro.datsdk.kiss.EventType
import com.valsaro.datsdk.kiss.KissProcessor
import com.valsaro.datsdk.kiss.bus.ASDKSharedFlow
import com.valsaro.datsdk.networkauth.events.NetworkTokenReady
import com.valsaro.datsdk.networkauth.models.NetworkAuthToken
import com.valsaro.exceptionhandlersdk.exception.ASDKException
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode
import com.valsaro.exceptionhandlersdk.utils.AsdkLog
import app.galvarel.EventTypeHolder
import app.galvarel.StatusEvent

internal class NetworkAuthenticationSource(datSdkAgentOldImpl: DatSdkAgentOldImpl, context: Context) {

    internal val context = context
    internal val agent = datSdkAgentOldImpl
    private val tokenFlow = ASDKSharedFlow<NetworkAuthToken>()


    init {
        // log status events
        KissProcessor.listenForChannelEvents({ logStatusEvent(it) }, setOf(EventType.Status.eventId))
        // publish each network token result on the token flow
        KissProcessor.listenForChannelEvents({
            // The cast only holds because this listener is registered for the NetworkTokenReady
            // event id alone. Any other event type on that id would throw ClassCastException.
            tokenFlow.broadcast(createTokenResult(it as NetworkTokenReady))
        }, setOf(NetworkAuthenticationEvents.NetworkTokenReady.eventId))
    }

    /**
     * logStatusEvent logs the name and message of a status event
     */
    private fun logStatusEvent(event: EventTypeHolder) {
        // Registered only for the Status event id. A non-StatusEvent arriving here would throw
        // ClassCastException.
        val status = event as StatusEvent
        AsdkLog.d("StatusEvents-> Event Name: ${status.name} - Msg: ${status.msg}")
    }

    /**
     * A token takes precedence when both fields are set. If neither is set, subscribers still get
     * a generic unknown-operation failure rather than no result.
     */
    private fun createTokenResult(it: NetworkTokenReady) = when {
        it.networkAuthToken != null -> Result.Success(it.networkAuthToken)
        it.exception != null -> Result.ExceptionError(it.exception)
        else -> Result.ExceptionError(
            ASDKException(
                ExceptionCode.UNKNOWN_OPERATION_FAILURE.errorCode,
                ExceptionCode.UNKNOWN_OPERATION_FAILURE.errorDescription
            )
        )
    }

}
