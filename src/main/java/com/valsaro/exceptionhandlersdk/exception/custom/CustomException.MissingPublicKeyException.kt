package com.valsaro.exceptionhandlersdk.exception.custom

import com.valsaro.exceptionhandlersdk.exception.ASDKException
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode

/**
 * Defaults to the MISSING_PUBLIC_FAILURE code; code and message are both overridable.
 */
class MissingPublicKeyException(
    code: String = ExceptionCode.MISSING_PUBLIC_FAILURE.errorCode,
    message: String = ExceptionCode.ENCRYPTION_FAILURE.errorDescription
)
    : ASDKException(code, message)
