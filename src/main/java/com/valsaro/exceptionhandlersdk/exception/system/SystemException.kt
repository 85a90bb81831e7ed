package com.valsaro.exceptionhandlersdk.exception.system

import com.valsaro.exceptionhandlersdk.exception.ASDKException
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode

/**
 * Holds the exceptions for faults inside the SDK (null values, parse failures) as nested classes.
 */
class SystemException private constructor() {

    /** Code and message default to the NULL_VALUE entry; both can be overridden. */
    class NullPointer(
        code: String = ExceptionCode.NULL_VALUE.errorCode,
        message: String? = ExceptionCode.NULL_VALUE.errorDescription
    ) : ASDKException(code, message)

    /** Code and message default to the PARSE entry; both can be overridden. */
    class ParseException(
        code: String = ExceptionCode.PARSE.errorCode,
        message: String? = ExceptionCode.PARSE.errorDescription
    ) : ASDKException(code, message)
}
