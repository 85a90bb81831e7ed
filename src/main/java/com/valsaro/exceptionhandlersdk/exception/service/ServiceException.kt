package com.valsaro.exceptionhandlersdk.exception.service

import com.valsaro.exceptionhandlersdk.exception.ASDKException
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode

/**
 * Holds the exceptions for service (HTTP) failures as nested classes.
 */
class ServiceException private constructor() {

    /**
     * Code and message default to the AUTHORIZATION_REQUEST_EXCEPTION entry; both can be overridden.
     */
    class AuthorizationException(
        code: String  = ExceptionCode.AUTHORIZATION_REQUEST_EXCEPTION.errorCode,
        message: String = ExceptionCode.AUTHORIZATION_REQUEST_EXCEPTION.errorDescription
    )
        : ASDKException(code, message)

    /**
     * Code and message default to the BAD_REQUEST entry; both overridable.
     */
    class BadRequestException(
        code: String = ExceptionCode.BAD_REQUEST.errorCode,
        message: String = ExceptionCode.BAD_REQUEST.errorDescription
    )
        : ASDKException(code, message)

    /**
     * Code and message default to the FALLBACK_LOGIN entry; both overridable.
     */
    class FallBackLoginException(
        code: String = ExceptionCode.FALLBACK_LOGIN.errorCode,
        message: String = ExceptionCode.FALLBACK_LOGIN.errorDescription
    )
        :ASDKException(code, message)

    /** Code and message default to the SERVER_ACTIONS entry; both can be overridden. */
    class ServerActionsException(
        code: String = ExceptionCode.SERVER_ACTIONS.errorCode,
        message: String? = ExceptionCode.SERVER_ACTIONS.errorDescription
    ) : ASDKException(code, message)

    /** Code and message default to the SERVER_ERROR_EXCEPTION entry; both can be overridden. */
    class ServerErrorException(
        code: String = ExceptionCode.SERVER_ERROR_EXCEPTION.errorCode,
        message: String? = ExceptionCode.SERVER_ERROR_EXCEPTION.errorDescription
    ) : ASDKException(code, message)
}
