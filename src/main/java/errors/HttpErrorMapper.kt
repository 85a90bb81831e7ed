package errors

import asdkcore.ASDKExceptionFactory
import com.valsaro.exceptionhandlersdk.exception.ASDKException
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode

/**
 * The error for an HTTP status that came without a body to read: the SDK's code for that status
 * ("400", "401", "500", "503"), else the unknown error.
 */
object HttpErrorMapper {
    @JvmStatic
    fun fromCode(httpCode: Int): ASDKException =
        ASDKExceptionFactory.getInstance().create(ExceptionCode.get(httpCode.toString()))
}
