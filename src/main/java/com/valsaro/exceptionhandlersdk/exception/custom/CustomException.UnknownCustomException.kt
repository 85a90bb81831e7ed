package com.valsaro.exceptionhandlersdk.exception.custom

import com.valsaro.exceptionhandlersdk.exception.ASDKException
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode

/**
 * This exception covers many unknown exceptions which fall in the general category of Unknown
 */

class UnknownCustomException(
    code: String = ExceptionCode.TMO_UNKNOWN_ERROR.errorCode,
    message: String = ExceptionCode.TMO_UNKNOWN_ERROR.errorDescription
)
    :ASDKException(code, message)
