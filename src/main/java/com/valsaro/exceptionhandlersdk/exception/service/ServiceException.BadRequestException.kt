package com.valsaro.exceptionhandlersdk.exception.service

import com.valsaro.exceptionhandlersdk.exception.ASDKException
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode

/**
 * Code and message default to the BAD_REQUEST entry; both overridable.
 */
class BadRequestException(
    code: String = ExceptionCode.BAD_REQUEST.errorCode,
    message: String = ExceptionCode.BAD_REQUEST.errorDescription
)
    : ASDKException(code, message)
