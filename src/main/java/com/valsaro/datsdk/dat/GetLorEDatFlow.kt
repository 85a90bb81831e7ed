/*
 * Queues one operation for a single LDat or EDat token, named from the type. Both start with the
 * saved token of that type. On failure LDat goes to device details and a network fetch with
 * retries, while EDat first passes an LTE network check and an enrichment step. The flow stays
 * open until its collector stops.
 */
package com.valsaro.datsdk.dat

import app.galvarel.ChannelOperation
import app.galvarel.DatEnrichmentTask
import app.galvarel.DatRetryCheckTask
import app.galvarel.LteNetworkCheckTask
import app.galvarel.SavedDatTask
import com.valsaro.commonssdk.Event
import com.valsaro.datsdk.dat.model.DATType
import com.valsaro.datsdk.dat.tasks.GetDatFromNetworkTask
import com.valsaro.datsdk.dat.tasks.InitDeviceDetailsTask
import com.valsaro.datsdk.dat.tasks.VerifyTimeTask
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

class GetLorEDatFlow constructor(private val repository: DatRepository, private val datType: DATType) {

	fun flow(): Flow<Event> {
		return channelFlow {

			val operationName = DatRepository.getOperationName(datType.name)

			// Operation entry point
			val operation = ChannelOperation(operationName, channel)

			// read saved tokens
			val readSavedDatTask = SavedDatTask(repository.runTimeData, datType)
			// dat pipeline
			val initialiseDeviceDetailsTask = InitDeviceDetailsTask(repository.runTimeData)
			// fetch l/edat tokens
			val getDatTask = GetDatFromNetworkTask(repository.runTimeData, datType)
			val verifyDatTimeTask = VerifyTimeTask(repository.runTimeData)
			val datRetryCheckTask = DatRetryCheckTask()

			// Dat pipeline
			operation.currentTask = readSavedDatTask
			// The branch depends only on datType; both branches share the read, device details,
			// fetch, time check and retry check tasks built above.
			if (datType == DATType.LDat) {
				readSavedDatTask.failedTask = initialiseDeviceDetailsTask
				initialiseDeviceDetailsTask.successTask = getDatTask
				getDatTask.failedTask = datRetryCheckTask
				getDatTask.successTask = verifyDatTimeTask
				datRetryCheckTask.successTask = initialiseDeviceDetailsTask
			} else if (datType == DATType.EDat) {
				val lteNetworkCheckTask = LteNetworkCheckTask()
				val datEnrichmentTask = DatEnrichmentTask(repository.runTimeData)
				readSavedDatTask.failedTask = lteNetworkCheckTask
				lteNetworkCheckTask.successTask = initialiseDeviceDetailsTask
				initialiseDeviceDetailsTask.successTask = datEnrichmentTask
				datEnrichmentTask.successTask = getDatTask
				// on retry, device details are initialised again and enrichment is skipped
				val reInitialiseDeviceDetailsTask = InitDeviceDetailsTask(repository.runTimeData)
				getDatTask.failedTask = datRetryCheckTask
				getDatTask.successTask = verifyDatTimeTask
				// A separate instance is needed because initialiseDeviceDetailsTask's success link
				// points at enrichment, so reusing it would repeat enrichment on every retry.
				datRetryCheckTask.successTask = reInitialiseDeviceDetailsTask
				// The retry loop is fetch, retry check, reinitialise, fetch, with the LTE check
				// run only once at the start.
				reInitialiseDeviceDetailsTask.successTask = getDatTask
			}

			repository.addOperation(operation, channel)

			awaitClose()
		}
	}
}
