package com.valsaro.exceptionhandlersdk.exception.service

import com.valsaro.exceptionhandlersdk.exception.ASDKException
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode

/**
 * Code and message default to the AUTHORIZATION_REQUEST_EXCEPTION entry; both can be overridden.
 */
class AuthorizationException(
    code: String  = ExceptionCode.AUTHORIZATION_REQUEST_EXCEPTION.errorCode,
    message: String = ExceptionCode.AUTHORIZATION_REQUEST_EXCEPTION.errorDescription
)
    : ASDKException(code, message)
