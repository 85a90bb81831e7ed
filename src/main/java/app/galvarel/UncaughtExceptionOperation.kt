/*
 * Reports a task's uncaught exception, when the map holds one, by wrapping it in ASDKException
 * inside a NetworkTokenReady event for the sink; execute returns Failed in every case, even when
 * no exception is present.
 */
package app.galvarel

import android.content.Context
import com.valsaro.datsdk.kiss.ResultStatus
import com.valsaro.datsdk.kiss.bus.send
import com.valsaro.datsdk.networkauth.events.NetworkTokenReady
import com.valsaro.exceptionhandlersdk.exception.ASDKException

class UncaughtExceptionOperation(context: Context) : BaseOperation() {
    override fun execute(opData: HashMap<String, Any>): ResultStatus {
        var resultStatus = ResultStatus.Success

        if (opData.containsKey("task uncaught exception")) {
            val exception = opData["task uncaught exception"] as Exception
            sink?.send(NetworkTokenReady(exception = ASDKException(exception)))
        }

        return ResultStatus.Failed
    }

}
