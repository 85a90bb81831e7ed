/*
 * Task that allows the DAT call to be repeated, keeping a running attempt count in the shared task
 * data.
 */
package app.galvarel

import com.valsaro.commonssdk.Result
import com.valsaro.commonssdk.Task
import com.valsaro.datsdk.dat.model.DatResponse

class DatRetryCheckTask : Task() {
    override suspend fun runTask(taskData: HashMap<String, Any?>, previousTaskResult: Result<*>?): Result<Any> {
        // Count starts at 1 when absent; for example the first run stores 1 and may succeed, the
        // second stores 2 and fails.
        val retryCount = if (taskData["DAT_RETRY_COUNT"] == null) 1
        else (taskData["DAT_RETRY_COUNT"] as Int) + 1
        taskData["DAT_RETRY_COUNT"] = retryCount
        // The DAT call is retried at most once
        return if (retryCount < 2 && taskData["RETRY_DAT_CALL"] == true) {
            Result.Success(true)
        } else {
            // Error path needs DAT_RESPONSE to hold a DatResponse whose asdkException is set,
            // otherwise the cast or !! throws.
            val exception = (taskData["DAT_RESPONSE"] as DatResponse).asdkException!!
            Result.ExceptionError(exception)
        }
    }
}
