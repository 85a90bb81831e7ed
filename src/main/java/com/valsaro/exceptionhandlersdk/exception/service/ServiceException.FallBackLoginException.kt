package com.valsaro.exceptionhandlersdk.exception.service

import com.valsaro.exceptionhandlersdk.exception.ASDKException
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode

/**
 * Code and message default to the FALLBACK_LOGIN entry; both overridable.
 */
class FallBackLoginException(
    code: String = ExceptionCode.FALLBACK_LOGIN.errorCode,
    message: String = ExceptionCode.FALLBACK_LOGIN.errorDescription
)
    :ASDKException(code, message)
