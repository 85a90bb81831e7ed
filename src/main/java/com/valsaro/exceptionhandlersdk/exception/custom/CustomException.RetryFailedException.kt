package com.valsaro.exceptionhandlersdk.exception.custom

import com.valsaro.exceptionhandlersdk.exception.ASDKException
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode

/**
 * Code and message default to the RETRY_COUNT_FAILURE entry; both overridable.
 */
class RetryFailedException(
    code: String = ExceptionCode.RETRY_COUNT_FAILURE.errorCode,
    message: String = ExceptionCode.RETRY_COUNT_FAILURE.errorDescription
)
    : ASDKException(code, message)
