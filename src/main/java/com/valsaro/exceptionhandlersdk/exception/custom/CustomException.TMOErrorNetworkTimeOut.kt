package com.valsaro.exceptionhandlersdk.exception.custom

import com.valsaro.exceptionhandlersdk.exception.ASDKException
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode

/**
 * Code and message default to the TMO_ERROR_NETWORK_TIMEOUT entry; both can be overridden.
 */
class TMOErrorNetworkTimeOut(
    code: String  = ExceptionCode.TMO_ERROR_NETWORK_TIMEOUT.errorCode,
    message: String = ExceptionCode.TMO_ERROR_NETWORK_TIMEOUT.errorDescription
)
    : ASDKException(code, message)
