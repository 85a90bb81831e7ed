package com.valsaro.exceptionhandlersdk.exception.custom

import com.valsaro.exceptionhandlersdk.exception.ASDKException
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode

/**
 * Code and message default to the TMO_UNKNOWN_ERROR entry; both overridable.
 */
class TMOUnknownError(
    code: String = ExceptionCode.TMO_UNKNOWN_ERROR.errorCode,
    message: String = ExceptionCode.TMO_UNKNOWN_ERROR.errorDescription
)
    : ASDKException(code, message)
