/*
 * Queues one general DAT operation whose tasks are wired by success and failure links: saved LDat,
 * then saved AKA DAT, then a network LDat fetch with retries, then the carrier token path to an
 * AKA DAT. The flow stays open until its collector stops.
 */
package com.valsaro.datsdk.dat

import app.galvarel.CarrierTokenTask
import app.galvarel.ChannelOperation
import app.galvarel.DatRetryCheckTask
import app.galvarel.SavedDatTask
import com.valsaro.commonssdk.Event
import com.valsaro.datsdk.dat.model.DATType
import com.valsaro.datsdk.dat.tasks.GetAKADatTask
import com.valsaro.datsdk.dat.tasks.GetDatFromNetworkTask
import com.valsaro.datsdk.dat.tasks.InitDeviceDetailsTask
import com.valsaro.datsdk.dat.tasks.VerifyTimeTask
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

class GetDatFlow(private val repository: DatRepository) {

	fun flow(): Flow<Event> {
		return channelFlow {
			val operationName = DatRepository.getOperationName("DAT")
			// Operation entry point
			val operation = ChannelOperation(operationName, channel)

			// read saved tokens
			val readSavedDatTask = SavedDatTask(repository.runTimeData, DATType.LDat)
			// read saved AKA dat tokens
			val readSavedEDatTask = SavedDatTask(repository.runTimeData, DATType.AKADat)
			// dat pipeline
			val initialiseDeviceDetailsTask = InitDeviceDetailsTask(repository.runTimeData)
			// fetch ldat tokens
			val getLDatTask = GetDatFromNetworkTask(repository.runTimeData, DATType.LDat)
			val verifyLDatTimeTask = VerifyTimeTask(repository.runTimeData)
			// carrier token task tasks
			val datRetryCheckTask = DatRetryCheckTask()
			val refreshAkaTokenTask = CarrierTokenTask(repository.runTimeData)
			val getAkaDatTask = GetAKADatTask(repository.runTimeData)

			// Dat pipeline
			operation.currentTask = readSavedDatTask
			// Saved-token reads are tried in order, LDat then AKA DAT, each moving on only on
			// failure.
			readSavedDatTask.failedTask = readSavedEDatTask
			readSavedEDatTask.failedTask = initialiseDeviceDetailsTask
			initialiseDeviceDetailsTask.successTask = getLDatTask
			getLDatTask.failedTask = datRetryCheckTask
			getLDatTask.successTask = verifyLDatTimeTask
			// A successful retry check loops back to device details, forming the cycle initialise,
			// fetch, retry check; a failed retry check leaves that cycle for the carrier token
			// path.
			datRetryCheckTask.successTask = initialiseDeviceDetailsTask
			// A device-details failure skips the network fetch entirely and goes straight to the
			// carrier token path.
			initialiseDeviceDetailsTask.failedTask = refreshAkaTokenTask
			datRetryCheckTask.failedTask = refreshAkaTokenTask
			// carrier token pipeline
			refreshAkaTokenTask.successTask = getAkaDatTask

			repository.addOperation(operation, channel)

			awaitClose()
		}
	}
}
