/*
 * Queues one DAT operation that prefers AKA DAT: the saved AKA DAT first, then a carrier token and
 * AKA DAT fetch, and only then the saved LDat and a network LDat fetch with retries. The flow
 * stays open until its collector stops, so the first event the operation sends is what collectors
 * receive.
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

class GetDatWithAkaPreferenceFlow(private val repository: DatRepository) {

	fun flow(): Flow<Event> {
		return channelFlow {
			val operationName = DatRepository.getOperationName("DAT")
			// Operation entry point
			val operation = ChannelOperation(operationName, channel)

			// read aka dat saved tokens
			val readSavedDatTask = SavedDatTask(repository.runTimeData, DATType.AKADat)

			// carrier token task tasks
			val refreshAkaTokenTask = CarrierTokenTask(repository.runTimeData)
			val getAkaDatTask = GetAKADatTask(repository.runTimeData)

			// read ldat saved tokens
			val readLDatTask = SavedDatTask(repository.runTimeData, DATType.LDat)
			// dat pipeline
			val initialiseDeviceDetailsTask = InitDeviceDetailsTask(repository.runTimeData)
			// fetch ldat tokens
			val getLDatTask = GetDatFromNetworkTask(repository.runTimeData, DATType.LDat)
			val verifyLDatTimeTask = VerifyTimeTask(repository.runTimeData)
			val datRetryCheckTask = DatRetryCheckTask()

			// Dat pipeline
			operation.currentTask = readSavedDatTask
			// Unlike GetDatFlow, a missing saved AKA DAT goes straight to the carrier token path
			// before any LDat source is tried.
			readSavedDatTask.failedTask = refreshAkaTokenTask
			// carrier token pipeline
			refreshAkaTokenTask.successTask = getAkaDatTask
			refreshAkaTokenTask.failedTask = readLDatTask

			// A failure of either carrier step, the token refresh or the AKA DAT fetch, falls back
			// to the same saved-LDat read.
			getAkaDatTask.failedTask = readLDatTask
			readLDatTask.failedTask = initialiseDeviceDetailsTask
			initialiseDeviceDetailsTask.successTask = getLDatTask
			getLDatTask.failedTask = datRetryCheckTask
			getLDatTask.successTask = verifyLDatTimeTask
			// A successful retry check repeats device details and the LDat fetch.
			datRetryCheckTask.successTask = initialiseDeviceDetailsTask

			repository.addOperation(operation, channel)

			awaitClose()
		}
	}
}
