/*
 * Fails fast without connectivity: runTask asks NetworkUtils whether a network is available and
 * returns Success(true) or an ExceptionError wrapping a NO_NETWORK exception; opData and the
 * incoming result are ignored.
 */
package com.valsaro.commonssdk.tasks

import androidx.annotation.Keep
import asdkcore.ASDKExceptionFactory
import com.valsaro.commonssdk.Result
import com.valsaro.commonssdk.Task
import com.valsaro.commonssdk.ntp.NetworkUtils
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode

@Keep
class CheckNetworkTask : Task() {

    override suspend fun runTask(opData: HashMap<String, Any?>, result: Result<*>?): Result<Any> {
        return if (!NetworkUtils.isNetworkAvailable()) {

            // The factory builds the exception with the code's own description as its message.
            val e = ASDKExceptionFactory.getInstance().createException(ExceptionCode.NO_NETWORK,
                ExceptionCode.NO_NETWORK.errorDescription)

            Result.ExceptionError( e )
        } else Result.Success( true )
    }
}
