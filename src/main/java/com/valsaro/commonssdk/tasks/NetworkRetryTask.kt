/*
 * A Task that gives a flow a fixed number of retries. The first retryCount calls to runTask
 * succeed; later calls fail with the Event stored under RETRY_FAILED_RESULT, or with
 * RetryFailedException when no Event is stored. The counter lives in the instance, so each retry
 * budget needs a new object.
 */
package com.valsaro.commonssdk.tasks

import androidx.annotation.Keep
import com.valsaro.commonssdk.Event
import com.valsaro.commonssdk.Result
import com.valsaro.commonssdk.Task
import com.valsaro.exceptionhandlersdk.exception.custom.CustomException.RetryFailedException

@Keep
class NetworkRetryTask(
    val opData: HashMap<String, Any>,
    private val retryCount: Int = DEFAULT_RETRY_COUNT
) : Task() {

    init {
        // Runs at construction and writes into the constructor's map. runTask's opData parameter
        // shadows this property.
        opData[RETRY_COUNT_KEY] = retryCount
    }

    /**
     * Never reset. With the default of 2, calls one and two succeed and call three fails.
     */
    var tries = 0

    @Suppress("UNCHECKED_CAST")
    override suspend fun runTask(opData: HashMap<String, Any?>, result: Result<*>?): Result<Any> {
        return if (tries < retryCount) {
            tries++
            Result.Success( true )
        } else {
            // Reads runTask's opData parameter, not the constructor map. A stored value that is
            // not an Event falls through to RetryFailedException.
            opData[RETRY_FAILED_RESULT]?.let {
                if (it is Event) {
                    return Result.Error(it)
                }
            }
            Result.ExceptionError( RetryFailedException() )
        }
    }

    @Keep
    companion object {

        const val DEFAULT_RETRY_COUNT = 2
        const val RETRY_COUNT_KEY = "RETRY_COUNT"
        const val RETRY_FAILED_RESULT = "RetryFailedResult"
    }
}
