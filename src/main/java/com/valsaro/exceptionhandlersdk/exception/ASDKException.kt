package com.valsaro.exceptionhandlersdk.exception

/**
 * Base exception of the SDK layer: an error [code] (an [ExceptionCode.errorCode], or an HTTP status
 * as text) and a message. Built from a throwable it keeps that throwable as cause, and an
 * ASDKException cause lends its code.
 */
open class ASDKException : Exception {
    var code: String = ExceptionCode.TMO_UNKNOWN_ERROR.errorCode

    constructor(code: String?, message: String?) : super(message) {
        if (code != null) this.code = code
    }

    constructor(message: String?, cause: Throwable?) : super(message, cause) {
        if (cause is ASDKException) this.code = cause.code
    }

    constructor(message: String?) : super(message)

    constructor(cause: Throwable?) : super(cause?.message, cause) {
        if (cause is ASDKException) this.code = cause.code
    }

    override fun toString(): String = "${javaClass.simpleName}(code=$code, message=$message)"
}
