package com.valsaro.exceptionhandlersdk.exception.custom

import com.valsaro.exceptionhandlersdk.exception.ASDKException
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode

/**
 * Code and message default to the TMO_ERROR_SERVER_ERROR entry; both can be overridden.
 */
class TMOErrorServerError(
    code: String  = ExceptionCode.TMO_ERROR_SERVER_ERROR.errorCode,
    message: String = ExceptionCode.TMO_ERROR_SERVER_ERROR.errorDescription
)
    :ASDKException(code, message)
