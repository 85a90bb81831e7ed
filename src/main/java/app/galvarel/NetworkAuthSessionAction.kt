/*
 * Registers the flow's parameters with ActionLogger when constructed, and on start sends that
 * flow's action report if the operation data shows a finished network-auth attempt. Only the
 * network_auth_token flow reports; other flows register but send nothing.
 */
package app.galvarel

import android.content.Context

import com.valsaro.commonssdk.models.RemPrimaryAppParamsDetails
import com.valsaro.exceptionhandlersdk.utils.AsdkLog
import storage.ActionLog
import storage.ActionLogger

class NetworkAuthSessionAction constructor(
    val context: Context,
    val remPrimaryAppParamsDetails: RemPrimaryAppParamsDetails,
) : Operation2(name = "NetworkAuth") {

    /**
     * Runs during construction, so the parameters are saved under flowName before onStart reads
     * them back with getPrimaryAppParams.
     */
    init {
        registerFlow(context)
    }

    override fun onStart() {
        try {
            if (remPrimaryAppParamsDetails.flowName == "network_auth_token") {
                // This is equivalent to aka_dat_string plus either http_code or error_code, which
                // NetworkAuthOperation writes.
                if ((opData.containsKey("http_code") && opData.containsKey(
                        "aka_dat_string"
                    ))
                            || (opData.containsKey("error_code") && opData.containsKey(
                        "aka_dat_string"
                    ))
                ) {
                    val akaData = opData["aka_dat_string"] as String

                    akaData?.let {
                        val actionsLog =
                            ActionLogger.getPrimaryAppParams(remPrimaryAppParamsDetails.flowName)
                        val report = ActionLogger.createReport(
                            context, actionsLog, remPrimaryAppParamsDetails.flowName
                        )
                        ActionLogger.sendReport(context, report, akaData, remPrimaryAppParamsDetails.flowName)
                    }
                }
            }
        } catch (err: Exception) {
            // Reporting failures are logged and swallowed, so they do not escape onStart.
            AsdkLog.e(err)
        }
    }

    override fun run() {
        super.run()
    }

    fun registerFlow(context: Context) {
        val actionLogBuilder = ActionLog.ActionLogBuilder()
        // Saved under flowName, the same key that onStart and the report use.
        actionLogBuilder.flowName(remPrimaryAppParamsDetails.flowName)
            .flowComponent(remPrimaryAppParamsDetails.flowComponent)
            .oAuthParams(remPrimaryAppParamsDetails.OAuthParams)
        ActionLogger.savePrimaryAppParams(
            context, remPrimaryAppParamsDetails.flowName, actionLogBuilder.build()
        )
    }

}
