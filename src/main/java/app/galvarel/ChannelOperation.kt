/*
 * Sends each Operation outcome (success token, crash or exception) as a DatResponse on the channel
 * the operation was built with, attaching the session actions RemTask holds for operationData.
 */
package app.galvarel

import com.valsaro.commonssdk.Event
import com.valsaro.commonssdk.Operation
import com.valsaro.datsdk.dat.model.DatResponse
import com.valsaro.exceptionhandlersdk.exception.ASDKException
import com.valsaro.exceptionhandlersdk.exception.custom.CustomException
import com.valsaro.remreporting.CrashSessionAction
import com.valsaro.remreporting.RemTask
import kotlinx.coroutines.channels.SendChannel

internal class ChannelOperation(
    name: String,
    channel: SendChannel<in Event>
) : Operation(name, channel) {

    val resultChannel: SendChannel<Event> = channel as SendChannel<Event>

    override suspend fun sendResult(data: Any?) {
        // The data argument must be a String token; any other type throws ClassCastException.
        val data = DatResponse(
            token = data as String,
            sessionActions = RemTask.getSessionActions(operationData as HashMap<String, Any>)
        )
        resultChannel.send(data)
    }

    override suspend fun sendResultOnCrash(error: Exception) {
        // A NoNetworkException is forwarded unchanged. Every other error first adds a
        // CrashSessionAction to the session-action list, and then the error response is sent.
        when (error) {
            is CustomException.NoNetworkException -> {
                sendResultOnException(error)
            }
            else -> {
                val crashSessionAction = CrashSessionAction(error)
                RemTask.getSessionActions(operationData as HashMap<String, Any>).add(crashSessionAction)
                sendResultOnException(error)
            }
        }
    }

    override suspend fun sendResultOnException(error: Exception) {
        // Errors that are not already ASDKException are wrapped, keeping their message and the
        // error as cause.
        val data = DatResponse(
            error = if (error is ASDKException) error else ASDKException(error.message, error),
            sessionActions = RemTask.getSessionActions(operationData as HashMap<String, Any>)
        )
        resultChannel.send(data)
    }
}
