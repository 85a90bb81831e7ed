/*
 * Runs operations one at a time on a single IO coroutine and logs each stage. addOperation marks
 * an operation queued, starts the worker and puts the operation in the bounded queue. The worker
 * takes it, runs its tasks, records Finished or Crashed, calls done and reports the elapsed time.
 * Every stage is emitted to one shared flow, which a child of the worker logs.
 */
package com.valsaro.commonssdk

import androidx.annotation.Keep
import com.valsaro.exceptionhandlersdk.utils.AsdkLog
import java.util.concurrent.ArrayBlockingQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@Keep
abstract class Processor {
    open var defaultQueueSize: Int = 9

    /**
     * Built on first access with defaultQueueSize slots, 9 unless overridden; add throws
     * IllegalStateException once all slots are full.
     */
    val inputQueue: ArrayBlockingQueue<Operation> by lazy { ArrayBlockingQueue<Operation>(defaultQueueSize) }
    private val logStatus = true
    /**
     * No replay or buffer, so events emitted before a collector subscribes are dropped.
     */
    internal val statusFlow = MutableSharedFlow<Event>()

    private val worker: Job

    init {
        // A single worker takes operations one at a time in FIFO order. take() blocks an IO
        // thread while the queue is empty. The worker starts with the first added operation.
        worker = CoroutineScope(Dispatchers.IO).launch(start = CoroutineStart.LAZY) {
            if (logStatus) {
                launch {
                    statusFlow.collect {
                        statusEvents(it)
                    }
                }
            }
            while (true) {
                val op = inputQueue.take()
                AsdkLog.d(" <----------------- Start ${op.name}: ----------------->")
                val startTime = System.currentTimeMillis()

                op.state = RunState.Running
                statusFlow.emit(StatusMessage(op.name, "Running"))

                try {
                    op.executeTasks(statusFlow)
                    op.state = RunState.Finished
                    statusFlow.emit(StatusMessage(op.name, "Finished"))

                } catch (e: Exception) {
                    // The operation reports the failure itself; the loop then moves on to the next
                    // one.
                    op.sendResultOnCrash(e)
                    op.state = RunState.Crashed
                    AsdkLog.e("StackTrace for failed ${op.name}:", e)
                    statusFlow.emit(StatusMessage(op.name, "Crashed: ${e.message}"))
                }

                op.done()
                statusFlow.emit(StatusMessage(op.name, "InOutQueue in ${System.currentTimeMillis() - startTime}ms"))
                AsdkLog.d(" <----------------- End ${op.name}: ----------------->")
            }
        }
    }

    open suspend fun addOperation(op: Operation) {
        op.state = RunState.InQueue
        // Only the first call launches the lazy worker; later calls do nothing.
        worker.start()
        statusFlow.emit(StatusMessage(op.name, "InQueue"))
        inputQueue.add(op)
    }

    internal fun statusEvents(event: Event) {
        val msg = "Name: ${(event as StatusMessage).name} - Msg: ${event.msg}"
        AsdkLog.d(msg)
    }
}
