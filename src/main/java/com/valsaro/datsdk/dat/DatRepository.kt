/*
 * Fetches DAT tokens: each getter builds a flow class whose task chain is queued on the shared DAT
 * processor, waits for the first event and, if it carries session actions, sends a report before
 * returning it. Construction may also start a background time check.
 */
package com.valsaro.datsdk.dat

import app.galvarel.Processors
import app.galvarel.RunTimeData
import com.valsaro.commonssdk.Event
import com.valsaro.commonssdk.Operation
import com.valsaro.commonssdk.ntp.NetworkTime
import com.valsaro.datsdk.dat.model.DATType
import com.valsaro.datsdk.dat.model.DatResponse
import com.valsaro.exceptionhandlersdk.exception.ASDKException
import com.valsaro.remreporting.FlowTypes
import com.valsaro.remreporting.RemReport
import com.valsaro.remreporting.RemService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class DatRepository(val runTimeData: RunTimeData) {

	init {
		// check for autoDateTime settings if disabled then proceed with getting NetworkTime
		if (NetworkTime.getInstance().isAutoDateTimeSettingsDisabled()) {
			// Runs on its own IO scope tied to no caller; first() stops after one event, which
			// cancels the channel flow and releases its awaitClose.
			CoroutineScope(Dispatchers.IO).launch {
				CheckTimeOperationFlow(this@DatRepository).flow().first()
			}
		}
	}

	fun createRemReport(): RemReport {
		val metrics = hashMapOf<String, Any?>("client_id" to runTimeData.clientId)

		return RemReport(
			flowType = FlowTypes.DAT_TOKEN_FLOW.getFlowType(),
			serviceType = "dat",
			customMetrics = metrics
		)
	}

	/**
	 *  Adds [operation] to processor queue
	 *  @param operation the operation to be performed
	 */
	suspend fun addOperation(operation: Operation, channel: SendChannel<Event>) {
		try {
			Processors.datProcessor.addOperation(operation)
		} catch (e: Exception) {
			// The message quotes defaultQueueSize whatever the caught exception was, and it goes
			// to the operation's own channel, so the flow's collector receives it as its event.
			channel.send(
				DatResponse(
					exception = ASDKException(
						"Too many Request, can accept only " + Processors.datProcessor.defaultQueueSize + " requests at a time",
						e
					)
				)
			)
		} // avoid throwing unhandled error to client
	}

	suspend fun collectFlow(flow: Flow<Event>, report: RemReport): DatResponse {
		// Only the first event is used; it must be a DatResponse or the cast below throws.
		val result = flow.first()
		val datResponse = result as DatResponse
		val sessionActions = datResponse.sessionActions
		// Null or empty session actions skip reporting; the response is returned either way.
		if (sessionActions?.isNotEmpty() == true) {
			val datToken = datResponse.datToken
			report.prepareRemReport(sessionActions)
			RemService.sendRemReports(report, datToken)
		}

		return datResponse
	}

	suspend fun getLorEDat(datType: DATType): DatResponse = collectFlow(GetLorEDatFlow(this, datType).flow(), createRemReport())

	suspend fun getDat(): DatResponse = collectFlow(GetDatFlow(this).flow(), createRemReport())

	suspend fun getDatWithAKAPreference(): DatResponse = collectFlow(GetDatWithAkaPreferenceFlow(this).flow(), createRemReport())

	suspend fun getAKADat(forceFetch: Boolean): DatResponse = collectFlow(GetAkaDatFlow(this, forceFetch).flow(), createRemReport())

	companion object {
		@JvmStatic
		fun getOperationName(datType: String): String {
			return when (datType) {
				"LDat" -> "LDAT Operation"
				"EDat" -> "EDAT Operation"
				"AKADat" -> "AKADAT Operation"
				else -> "DAT Operation"
			}
		}
	}

}
