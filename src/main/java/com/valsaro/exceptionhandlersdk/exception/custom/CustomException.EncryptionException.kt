package com.valsaro.exceptionhandlersdk.exception.custom

import com.valsaro.exceptionhandlersdk.exception.ASDKException
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode

/**
 * Both defaults come from ENCRYPTION_FAILURE; either can be overridden per throw.
 */
class EncryptionException(
    code: String  = ExceptionCode.ENCRYPTION_FAILURE.errorCode,
    message: String = ExceptionCode.ENCRYPTION_FAILURE.errorDescription
)
    :ASDKException(code, message)
