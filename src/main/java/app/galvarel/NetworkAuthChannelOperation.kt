/*
 * Operation that reports the network-auth outcome over a send channel as a NetworkAuthResponse.
 * The response carries either the token or an ASDKException, always with the session actions
 * looked up from operationData.
 */
package app.galvarel

import com.valsaro.commonssdk.Event
import com.valsaro.commonssdk.Operation
import com.valsaro.datsdk.networkauthentication.model.NetworkAuthResponse
import com.valsaro.datsdk.networkauthentication.model.NetworkAuthToken
import com.valsaro.exceptionhandlersdk.exception.ASDKException
import com.valsaro.exceptionhandlersdk.exception.custom.CustomException
import com.valsaro.remreporting.CrashSessionAction
import com.valsaro.remreporting.RemTask
import kotlinx.coroutines.channels.SendChannel

class NetworkAuthChannelOperation(val channel: SendChannel<Event>): Operation("NetworkAuth Operation", channel) {

    override suspend fun sendResult(success: Any?) {
        // success must be a NetworkAuthToken, or the cast throws.
        channel.send(NetworkAuthResponse(success as NetworkAuthToken, null,
        RemTask.getSessionActions(operationData as HashMap<String, Any>)))
    }

    /**
     * A NoNetworkException goes straight to the exception path. Any other crash first gets a
     * CrashSessionAction added to the session actions returned for operationData, then is sent the
     * same way.
     */
    override suspend fun sendResultOnCrash(e: Exception) {
        if (e is CustomException.NoNetworkException) {
            sendResultOnException(e)
            return
        }
        RemTask.getSessionActions(operationData as HashMap<String, Any>).add(CrashSessionAction(e))
        sendResultOnException(e)
    }

    override suspend fun sendResultOnException(e: Exception) {
        // Non-ASDK exceptions are wrapped, keeping their message and the original as cause.
        channel.send(NetworkAuthResponse(null,
            ((e as? ASDKException) ?: ASDKException(e.message, e)),
        RemTask.getSessionActions(operationData as HashMap<String, Any>)))
    }
}
