/*
 * Runs a linked chain of Task objects, starting from currentTask and following each task's
 * successTask or failedTask according to the Result it returns, until no next task is set. Each
 * task gets the constructor's channel, the shared operationData map and the previous task's
 * result. Progress is emitted as StatusMessage events on the given FlowCollector. A branch's final
 * outcome reaches subclasses through sendResult or sendResultOnException, and hooks run around
 * each task. currentTask must be set before executeTasks is called, or nothing runs.
 */
package com.valsaro.commonssdk

import androidx.annotation.Keep
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

/**
 * The Operation is a combination of 1 or more Tasks in flow or sequence
 * if task sucess, go to this task on success
 * if task fails, go to this task on failed
 */
@Keep
abstract class Operation(
    var name: String = "Operation",
    private val channel: SendChannel<Event>
) : Comparable<Operation> {
    companion object {
        const val EQUAL = 0
    }

    var startTime: Long? = null
    var endTime: Long? = null
    var currentTask: Task? = null
    var state: RunState = RunState.Undefined
    val operationData: HashMap<String, Any?> = HashMap()

    open fun beforeExecuteTask(aTask: Task) {

    }

    open fun afterExecuteTask(aTask: Task) {

    }

    open fun done() {

    }

    /**
     * Always returns EQUAL, so every pair of operations compares as equal.
     */
    override fun compareTo(other: Operation): Int {
        return EQUAL
    }

    abstract suspend fun sendResult(result: Any?)
    abstract suspend fun sendResultOnException(ex: Exception)
    abstract suspend fun sendResultOnCrash(ex: Exception)

    open suspend fun executeTasks(statusFlow: FlowCollector<Event>) {
        startTime = System.currentTimeMillis()

        var previousTask: Task? = null
        var previousTaskResult: Result<Any?>? = null
        // A task's afterExecuteTask runs at the top of the next pass, after its successor has
        // already been chosen; the last task's hook runs after the loop.
        do {
            previousTask?.let {
                afterExecuteTask(it)
            }
            currentTask?.let { task ->
                task.channel = channel
                statusFlow.emit(StatusMessage(task.name, "Running"))
                beforeExecuteTask(task)
                // Taken after beforeExecuteTask, so the reported time covers runTask, the status
                // emits and any send call, but not the before hook.
                val currentMillis = System.currentTimeMillis()
                val result = task.runTask(operationData, previousTaskResult)
                previousTaskResult = result
                when (result) {
                    is Result.Success -> {
                        // Caps the shown data at 20 characters, so a 25-character string is cut to
                        // its first 20.
                        val msg = if (result.data.toString().length < 20) {
                            result.data.toString()
                        } else {
                            result.data.toString().substring(0, 20)
                        }
                        statusFlow.emit(
                            StatusMessage(
                                task.name,
                                "Finished Success Result: ${result.data!!::class.simpleName}  " +
                                        "data: $msg"
                            )
                        )
                        // Only a success with no follow-up task reports a result; otherwise the
                        // data travels on as previousTaskResult.
                        if (task.successTask == null) {
                            sendResult(result.data)
                        }
                        currentTask = task.successTask
                    }
                    is Result.ExceptionError -> {
                        statusFlow.emit(
                            StatusMessage(
                                task.name,
                                "Finished with Exception: ${result.exception.message}"
                            )
                        )
                        if (task.failedTask == null) {
                            sendResultOnException(result.exception)
                        }
                        currentTask = task.failedTask
                    }
                    is Result.Error -> {
                        statusFlow.emit(
                            StatusMessage(
                                task.name,
                                "Finished with Error: ${result.data}"
                            )
                        )
                        // An Error at the end of a branch is reported through sendResult with its
                        // data, not through sendResultOnException.
                        if (task.failedTask == null) {
                            sendResult(result.data)
                        }
                        currentTask = task.failedTask
                    }
                    else -> {
                        statusFlow.emit(StatusMessage(task.name, "Finished Unknown Error!!!"))
                        currentTask = task.failedTask
                    }
                }
                statusFlow.emit(
                    StatusMessage(
                        task.name,
                        "Ran in ${System.currentTimeMillis() - currentMillis}ms"
                    )
                )
                previousTask = task
            }
        } while (currentTask != null)
        previousTask?.let {
            afterExecuteTask(it)
        }
        // startTime and endTime together span the whole chain, including every hook.
        endTime = System.currentTimeMillis()
    }
}
