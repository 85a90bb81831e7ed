/*
 * Runs the network authentication flow as a chain of four tasks queued on the shared
 * DefaultProcessor, and returns the first response that chain emits. getNetworkAuthenticationToken
 * wraps a channelFlow channel in an operation and links the carrier privilege, AKA DAT, auth code
 * and token tasks through successTask. It then submits the operation through addOperation, which
 * turns a queue rejection into an error response on the same channel. After the first event, any
 * session actions are reported together with the AKA DAT string kept in the operation's data.
 */
package com.valsaro.datsdk.networkauthentication

import app.galvarel.CarrierPrivilegeTask
import app.galvarel.DefaultProcessor
import app.galvarel.NetworkAuthChannelOperation as NetworkAuthOperation
import app.galvarel.NetworkAuthRunTimeData
import com.valsaro.commonssdk.Event
import com.valsaro.datsdk.networkauthentication.model.NetworkAuthResponse
import com.valsaro.datsdk.networkauthentication.tasks.GetAKADatTask
import com.valsaro.datsdk.networkauthentication.tasks.GetNetworkAuthCodeTask
import com.valsaro.datsdk.networkauthentication.tasks.GetNetworkTokenTask
import com.valsaro.exceptionhandlersdk.exception.ASDKException
import com.valsaro.remreporting.FlowTypes
import com.valsaro.remreporting.RemReport
import com.valsaro.remreporting.RemService
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first

internal class NetworkAuthRepository(
    private val runTimeData: NetworkAuthRunTimeData,
) {

    /**
     * If the shared processor throws while accepting the operation, the exception does not escape.
     * An error NetworkAuthResponse quoting the processor's queue size is sent on the channel
     * instead, so the flow's first() still receives a result.
     */
    private suspend fun addOperation(
        operation: NetworkAuthOperation,
        channel: SendChannel<Event>,
    ) {
        try {
            DefaultProcessor.INSTANCE.addOperation(operation)
        } catch (e: Exception) {
            val event = NetworkAuthResponse(
                exception = ASDKException(
                    "Too many Request, can accept only " + DefaultProcessor.INSTANCE.defaultQueueSize + " requests at a time", e),
            )
            channel.send(event)
        }
    }

    internal suspend fun getNetworkAuthenticationToken(): NetworkAuthResponse {
        // Declared lateinit because it is assigned inside the flow block and read after first().
        // first() collects the flow, so the block has run before the value is read.
        lateinit var networkAuthOperation: NetworkAuthOperation
        val remReport = RemReport(
            flowType = FlowTypes.NETWORK_AUTH_FLOW.flowType,
            apiName = "network_auth",
            setOAuthParams = runTimeData.networkAuthConfig.oauthParams as Map<String, String>
        )
        val shareFlow = channelFlow {
            networkAuthOperation = NetworkAuthOperation(channel)
            val carrierPrivilegeTask = CarrierPrivilegeTask()
            val akaDatTask = GetAKADatTask(runTimeData)
            val getNetworkAuthCodeTask = GetNetworkAuthCodeTask(runTimeData)
            val earlyBeConnectAuthTokenTask = GetNetworkTokenTask(runTimeData)

            // Each task's successTask names the task that follows it, giving carrier privilege,
            // then AKA DAT, then auth code, then token.
            networkAuthOperation.apply {
                currentTask = carrierPrivilegeTask
                carrierPrivilegeTask.apply {
                    successTask = akaDatTask
                    akaDatTask.apply {
                        successTask = getNetworkAuthCodeTask
                        getNetworkAuthCodeTask.successTask = earlyBeConnectAuthTokenTask
                    }
                }
                addOperation(networkAuthOperation, channel)
            }
            // Keeps the producer open until the collector cancels, which first() does after one
            // event. Without this, the block would finish and close the channel before the
            // processor sends anything.
            awaitClose()
        }
        // The cast assumes the first event is a NetworkAuthResponse; any other Event type throws
        // ClassCastException here.
        val response = (shareFlow.first() as NetworkAuthResponse)
        val sessionActions = response.sessionActions
        // A report is sent only when sessionActions is neither null nor empty.
        if (sessionActions.isNullOrEmpty().not()) {
            // The `as String?` cast lets a null entry pass through as null rather than throwing.
            val akaDatString: String? = networkAuthOperation.operationData.get("aka_dat_string") as String?
            remReport.prepareRemReport(sessionActions)

            RemService.sendRemReports(remReport, akaDatString)
        }
        return response
    }
}
