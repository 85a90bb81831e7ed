/*
 * Task that succeeds only when the device is on a cellular network and a carrier-specific
 * mobile-data check reports data as active. Otherwise it returns an ExceptionError holding a
 * NoLteNetworkException built from the NO_LTE_NETWORK code and description. The task data and the
 * previous result are not read.
 */
package app.galvarel

import com.valsaro.commonssdk.Result
import com.valsaro.commonssdk.Task
import com.valsaro.commonssdk.ntp.NetworkUtils
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode
import com.valsaro.exceptionhandlersdk.exception.custom.CustomException

class LteNetworkCheckTask : Task() {
    override suspend fun runTask(taskData: HashMap<String, Any?>, previousTaskResult: Result<*>?): Result<Any> =
        if (NetworkUtils.isCellular() && NetworkUtils.isTmobileMobileDataActive()) {
            Result.Success(true)
        } else {
            Result.ExceptionError(
                CustomException.NoLteNetworkException(
                    ExceptionCode.NO_LTE_NETWORK.errorCode,
                    ExceptionCode.NO_LTE_NETWORK.errorDescription
                )
            )
        }
}
