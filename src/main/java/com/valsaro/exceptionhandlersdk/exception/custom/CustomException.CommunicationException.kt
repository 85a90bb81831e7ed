package com.valsaro.exceptionhandlersdk.exception.custom

import com.valsaro.exceptionhandlersdk.exception.ASDKException
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode

/**
 * message has no default, so passing only it needs a named argument.
 */
class CommunicationException(code: String = ExceptionCode.NO_REMOTE_COMMUNICATION.errorCode, message: String?) :
    ASDKException(code, message)
