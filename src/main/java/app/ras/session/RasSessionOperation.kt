/*
 * Sends session results and failures to an event channel. A success is cast to RasResult and sent.
 * A failure is first logged as a crash action in the session actions, then sent as
 * RasExceptionResult.
 */
package app.ras.session

import com.valsaro.commonssdk.Event
import com.valsaro.commonssdk.Operation
import com.valsaro.exceptionhandlersdk.exception.custom.CustomException
import com.valsaro.ras.sdk.RasExceptionResult
import com.valsaro.ras.sdk.RasResult
import com.valsaro.remreporting.CrashSessionAction
import com.valsaro.remreporting.RemTask
import kotlinx.coroutines.channels.SendChannel

class RasSessionOperation(
    name: String,
    private val channel: SendChannel<Event>
) : Operation(name, channel) {
    override suspend fun sendResult(obj: Any?) {
        // obj must be a non-null RasResult, or the cast throws before anything is sent.
        val result = obj as RasResult
        channel.send(result)
    }

    override suspend fun sendResultOnCrash(e: Exception) {
        if (e is CustomException.NoNetworkException) {
            sendResultOnException(e)
        } else {
            sendResultOnException(e)
        }
    }

    override suspend fun sendResultOnException(e: Exception) {
        // operationData must be a HashMap<String, Any>. The crash is recorded before the send, so
        // it is logged even if the send fails.
        RemTask.getSessionActions(operationData as HashMap<String, Any>).add(CrashSessionAction(e))
        channel.send(RasExceptionResult(e))
    }

}
