/*
 * Base for network operations that collect API call details in one session-action builder per
 * instance. On a no-network failure it logs a failed "network_auth_token" action, attaches the
 * exception with a timestamp, and submits the built session.
 */
package app.galvarel

import android.content.Context
import storage.ActionLogger
import com.valsaro.commonssdk.ntp.NetworkTime
import com.valsaro.commonssdk.sessionaction.SessionAction
import com.valsaro.exceptionhandlersdk.exception.custom.CustomException
import kotlin.Pair

internal abstract class AbstractNetworkOperation(val context: Context) : BaseOperation() {
    /**
     * Shared by addApiAction and reportFailure, so route and provider added earlier appear in the
     * session submitted on failure.
     */
    val sessionBuilder = SessionAction.Builder()

    @Suppress("SameParameterValue")
    internal fun addApiAction(url: String, apiProvider: String, apiStartTime: Long) {
        sessionBuilder.addExtraAction(
            Pair("apiRoute", url),
            Pair("apiProvider", apiProvider)
        ).addTimestamp("apiStartTime", apiStartTime)
    }

    companion object {
        /**
         * Time from NetworkTime's system-or-cached source, stamped on the reported exception.
         */
        internal fun getSystemTime() = NetworkTime.getInstance().getSystemOrCachedTime()
    }

    fun reportFailure(ex: CustomException.NoNetworkException) {
        ActionLogger.startAction("network_auth_token").setStatus("failed")
        ActionLogger.addException(sessionBuilder, ex, getSystemTime(), "network_auth_token")
        ActionLogger.submitAction(
            context,
            sessionBuilder.build(),
            "network_auth_token"
        )
    }
}
