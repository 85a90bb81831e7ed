/*
 * Runs queued Operations one at a time on a single worker thread, which starts when the object is
 * first used and takes them in Operation's natural priority order. Around each run it updates the
 * shared Operation.runState, then publishes status and OperationErrorEvent messages through one
 * DatEventBus. Callers subscribe to that same bus by event type ids.
 */
package com.valsaro.datsdk.kiss

import android.os.Looper
import com.valsaro.exceptionhandlersdk.utils.AsdkLog
import java.util.concurrent.PriorityBlockingQueue
import kotlinx.coroutines.Dispatchers
import app.galvarel.DatEventBus
import app.galvarel.EventTypeHolder
import network.Operation
import app.galvarel.OperationErrorEvent
import app.galvarel.StatusEvent

/**
 * Manages a queue of Operations serially
 */
object Orchestrator {

    /**
     * Supplies the suffix for worker thread names and is incremented each time a ProcessorThread
     * is built.
     */
    private var threadCount = 0

    /**
     * Initial capacity of the operation queue
     */
    const val MAX_ITEMS: Int = 99


    internal val operationQueue = PriorityBlockingQueue<Operation>(MAX_ITEMS)

    private val scope = DatEventBus()

    private class ProcessorThread : Runnable {
        init {
            // Starts the worker thread; the name is given to the new thread
            Thread(this, "KissProcessor-" + threadCount++).start()
        }

        override fun run() {
            // Gives the worker thread a Looper, so Operations run on it can create Handlers.
            Looper.prepare()
            AsdkLog.d("KissProcessor: Starting Processor on Thread: ${Thread.currentThread().name}")
            Thread.currentThread().name = ProcessorThread::class.java.simpleName
            while (true) {
                // Blocks until an Operation is queued.
                val operation: Operation = operationQueue.take()
                AsdkLog.d(" <----------------- Start Operation ${operation.name}: ----------------->")
                operation.eventListener = scope
                // runState lives on Operation itself, so all Operations share one value.
                Operation.runState = RunState.Running
                publishStatus(StatusEvent(operation.name, "Running"))
                try {
                    operation.run()
                    Operation.runState = RunState.Finished
                    publishStatus(StatusEvent(operation.name, "Finished"))
                    operation.onStart()
                } catch (e: Exception) {
                    Operation.runState = RunState.Crashed
                    // The exception is stored before onStart, so onStart can read it from opData
                    // on the crash path.
                    operation.opData["task uncaught exception"] = e
                    operation.onStart()
                    AsdkLog.e("StackTrace Below:")
                    e.printStackTrace()
                    publishStatus(StatusEvent(operation.name, "Crashed: ${e.message}"))
                }
                // Reached after both the success and the crash path, so an OperationErrorEvent is
                // sent for finished operations too.
                publishStatus(StatusEvent(operation.name, "InOutQueue"))
                scope.send(OperationErrorEvent(operation))
                AsdkLog.d(" <----------------- End Operation ${operation.name}: ----------------->")
            }
        }
    }

    private fun publishStatus(statusMsg:StatusEvent) {
        scope.send(statusMsg)
    }

    init {ProcessorThread()}

    fun listenForChannelEvents(listener: (EventTypeHolder) -> Unit, events:Set<Int>) {
        // The listener runs on Dispatchers.Main, and only for events whose eventType is in the
        // given set.
        scope.subscribe(listener, Dispatchers.Main, { events.contains(it.eventType) })
    }
}
