package com.valsaro.exceptionhandlersdk.exception.custom

import com.valsaro.exceptionhandlersdk.exception.ASDKException
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode

 /**
  * Code and message default to the NO_SESSION entry; both overridable.
  */
 class NoSessionException(
    code: String = ExceptionCode.NO_SESSION.errorCode,
    message: String  = ExceptionCode.NO_SESSION.errorDescription
)
    : ASDKException(code, message)
