package com.valsaro.exceptionhandlersdk.exception.custom

import com.valsaro.exceptionhandlersdk.exception.ASDKException
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode

/**
 * Code and message default to the DAT_FAILURE entry; both overridable.
 */
class NoDatException(
    code: String = ExceptionCode.DAT_FAILURE.errorCode,
    message: String  = ExceptionCode.DAT_FAILURE.errorDescription
)
    : ASDKException(code, message)
