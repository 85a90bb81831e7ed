/*
 * Builds a cold flow that, when collected, queues one time-check operation whose only task is
 * CheckTimeTask, then keeps the channel open until the collector stops, so events the operation
 * sends reach it.
 */
package com.valsaro.datsdk.dat

import com.valsaro.commonssdk.EmptyOperation
import com.valsaro.commonssdk.Event
import com.valsaro.commonssdk.Operation
import com.valsaro.commonssdk.tasks.CheckTimeTask
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

class CheckTimeOperationFlow(private val repository: DatRepository) {

	fun flow(): Flow<Event> {
		return channelFlow {
			// Operation entry point
			val operation: Operation = EmptyOperation("CheckTimeOperation", channel)

			// Check time tasks
			val checkTimeTask = CheckTimeTask()

			// Check time tasks pipeline
			operation.currentTask = checkTimeTask

			repository.addOperation(operation, channel)

			awaitClose()
		}
	}
}
