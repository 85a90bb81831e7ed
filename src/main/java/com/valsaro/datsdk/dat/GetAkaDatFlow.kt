/*
 * Builds a flow that queues one AKA DAT operation and stays open until its collector stops. With
 * forceFetch the chain starts at the carrier token task; otherwise it first tries the saved AKA
 * DAT and moves to the carrier token task only on failure.
 */
package com.valsaro.datsdk.dat

import app.galvarel.CarrierTokenTask
import app.galvarel.ChannelOperation
import app.galvarel.SavedDatTask
import com.valsaro.commonssdk.Event
import com.valsaro.datsdk.dat.model.DATType
import com.valsaro.datsdk.dat.tasks.GetAKADatTask
import com.valsaro.datsdk.dat.tasks.VerifyTimeTask
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

class GetAkaDatFlow(private val repository: DatRepository, private val forceFetch: Boolean) {

	fun flow(): Flow<Event> {
		return channelFlow {
			val operationName = DatRepository.getOperationName(DATType.AKADat.name)
			// Operation entry point
			val operation = ChannelOperation(operationName, channel)

			// carrier token task tasks
			val readAkaDatTask = SavedDatTask(repository.runTimeData, DATType.AKADat)
			val refreshAkaTokenTask = CarrierTokenTask(repository.runTimeData)
			val getAkaDatTask = GetAKADatTask(repository.runTimeData)
			val verifyIssueTimeTask = VerifyTimeTask(repository.runTimeData)

			// aka dat pipeline
			if (forceFetch) {
				operation.currentTask = refreshAkaTokenTask
			} else {
				operation.currentTask = readAkaDatTask
				readAkaDatTask.failedTask = refreshAkaTokenTask
			}

			// Both start paths join here, after which each success leads on to the AKA DAT fetch
			// and then the issue-time check.
			refreshAkaTokenTask.successTask = getAkaDatTask
			getAkaDatTask.successTask = verifyIssueTimeTask

			repository.addOperation(operation, channel)

			awaitClose()
		}
	}
}
