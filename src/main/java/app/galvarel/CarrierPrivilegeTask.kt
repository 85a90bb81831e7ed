package app.galvarel

import asdkcore.ASDKExceptionFactory
import com.valsaro.commonssdk.Result
import com.valsaro.commonssdk.utils.DeviceInfo
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode
import com.valsaro.remreporting.RemTask

/**
 * The first step of a network (SIM) authentication: the app must hold carrier privileges to read the SIM's
 * AKA credentials; without them the authentication ends with NO_CARRIER_PRIVILEGES.
 */
class CarrierPrivilegeTask : RemTask() {
    override suspend fun runTask(opData: HashMap<String, Any?>, result: Result<*>?): Result<*> =
        if (DeviceInfo.hasCarrierPrivileges()) Result.Success(true)
        else Result.ExceptionError(ASDKExceptionFactory.getInstance().create(ExceptionCode.NO_CARRIER_PRIVILEGES))
}
