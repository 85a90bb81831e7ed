/*
 * Turns a network authentication request into a flow of results by going through the KissProcessor
 * event bus. The constructor registers two listeners: one logs status events, and the other turns
 * each NetworkTokenReady event into a Result and broadcasts it on a shared token flow. Collecting
 * the flow from getNetworkAuthenticationToken starts the request on the IO dispatcher. The
 * response is sent back onto the bus as NetworkTokenReady, and that event reaches the collector
 * through the second listener.
 */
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
import com.valsaro.commonssdk.models.RunTimeVariables
import com.valsaro.datsdk.dat.DatAgentImpl
import com.valsaro.datsdk.kiss.bus.send
import com.valsaro.datsdk.networkauth.models.NetworkAuthRequestConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch

internal class NetworkAuthenticationSource(datSdkAgentOldImpl: DatSdkAgentOldImpl, context: Context) {

    internal val context = context
    internal val agent = datSdkAgentOldImpl
    private val tokenFlow = ASDKSharedFlow<NetworkAuthToken>()


    init {
        // log status events
        KissProcessor.listenForChannelEvents({ logStatusEvent(it) }, setOf(EventType.Status.eventId))
        // publish each network token result on the token flow
        KissProcessor.listenForChannelEvents({
            // The cast holds because this listener is registered only for NetworkTokenReady's
            // event id.
            tokenFlow.broadcast(createTokenResult(it as NetworkTokenReady))
        }, setOf(NetworkAuthenticationEvents.NetworkTokenReady.eventId))
    }

    /**
     * Runs a network authentication when the returned flow is collected; its outcome arrives on the flow as a
     * NetworkTokenReady event from the bus.
     */
    internal fun getNetworkAuthenticationToken(config: NetworkAuthRequestConfig): Flow<Result<NetworkAuthToken>> =
        tokenFlow.readOnlyFlow.onSubscription {
            // The request runs in its own new scope rather than in the collector's, so cancelling
            // collection does not cancel a request that has already started.
            CoroutineScope(Dispatchers.IO).launch {
                val variables = RunTimeVariables.getInstance()
                val response = DatAgentImpl(variables.clientId, variables.environment ?: "", variables.transId)
                    .getNetworkAuthenticationToken(config)
                // The result is sent to the bus rather than emitted directly, so it reaches the
                // flow only through the listener registered in init.
                send(NetworkTokenReady(response.networkAuthToken, response.exception))
            }
        }

    /**
     * logStatusEvent logs the name and message of a status event
     */
    private fun logStatusEvent(event: EventTypeHolder) {
        // The cast holds because this listener is registered only for the Status event id.
        val status = event as StatusEvent
        AsdkLog.d("StatusEvents-> Event Name: ${status.name} - Msg: ${status.msg}")
    }

    /**
     * A token wins even if an exception is also set. If neither is set, the result is an
     * UNKNOWN_OPERATION_FAILURE error.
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
