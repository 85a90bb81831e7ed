package com.valsaro.exceptionhandlersdk.exception.custom

import com.valsaro.exceptionhandlersdk.exception.ASDKException
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode

/**
 * Holds the SDK's custom exceptions as nested classes (CustomException.NoNetworkException ...).
 */
class CustomException private constructor() {

    /**
     * message has no default, so passing only it needs a named argument.
     */
    class CommunicationException(code: String = ExceptionCode.NO_REMOTE_COMMUNICATION.errorCode, message: String?) :
        ASDKException(code, message)

    /**
     * Both defaults come from ENCRYPTION_FAILURE; either can be overridden per throw.
     */
    class EncryptionException(
        code: String  = ExceptionCode.ENCRYPTION_FAILURE.errorCode,
        message: String = ExceptionCode.ENCRYPTION_FAILURE.errorDescription
    )
        :ASDKException(code, message)

    /**
     * Defaults to the MISSING_PUBLIC_FAILURE code; code and message are both overridable.
     */
    class MissingPublicKeyException(
        code: String = ExceptionCode.MISSING_PUBLIC_FAILURE.errorCode,
        message: String = ExceptionCode.ENCRYPTION_FAILURE.errorDescription
    )
        : ASDKException(code, message)

    /**
     * Code and message default to the DAT_FAILURE entry; both overridable.
     */
    class NoDatException(
        code: String = ExceptionCode.DAT_FAILURE.errorCode,
        message: String  = ExceptionCode.DAT_FAILURE.errorDescription
    )
        : ASDKException(code, message)

     /**
      * Code and message default to the NO_SESSION entry; both overridable.
      */
     class NoSessionException(
        code: String = ExceptionCode.NO_SESSION.errorCode,
        message: String  = ExceptionCode.NO_SESSION.errorDescription
    )
        : ASDKException(code, message)

    /**
     * Code and message default to the RETRY_COUNT_FAILURE entry; both overridable.
     */
    class RetryFailedException(
        code: String = ExceptionCode.RETRY_COUNT_FAILURE.errorCode,
        message: String = ExceptionCode.RETRY_COUNT_FAILURE.errorDescription
    )
        : ASDKException(code, message)

    /**
     * Code and message default to the TMO_ERROR_NETWORK_TIMEOUT entry; both can be overridden.
     */
    class TMOErrorNetworkTimeOut(
        code: String  = ExceptionCode.TMO_ERROR_NETWORK_TIMEOUT.errorCode,
        message: String = ExceptionCode.TMO_ERROR_NETWORK_TIMEOUT.errorDescription
    )
        : ASDKException(code, message)

    /**
     * Code and message default to the TMO_ERROR_SERVER_ERROR entry; both can be overridden.
     */
    class TMOErrorServerError(
        code: String  = ExceptionCode.TMO_ERROR_SERVER_ERROR.errorCode,
        message: String = ExceptionCode.TMO_ERROR_SERVER_ERROR.errorDescription
    )
        :ASDKException(code, message)

    /**
     * Code and message default to the TMO_UNKNOWN_ERROR entry; both overridable.
     */
    class TMOUnknownError(
        code: String = ExceptionCode.TMO_UNKNOWN_ERROR.errorCode,
        message: String = ExceptionCode.TMO_UNKNOWN_ERROR.errorDescription
    )
        : ASDKException(code, message)

    /**
     * This exception covers many unknown exceptions which fall in the general category of Unknown
     */

    class UnknownCustomException(
        code: String = ExceptionCode.TMO_UNKNOWN_ERROR.errorCode,
        message: String = ExceptionCode.TMO_UNKNOWN_ERROR.errorDescription
    )
        :ASDKException(code, message)

    /** Code and message default to the NO_NETWORK entry; both can be overridden. */
    class NoNetworkException(
        code: String = ExceptionCode.NO_NETWORK.errorCode,
        message: String? = ExceptionCode.NO_NETWORK.errorDescription
    ) : ASDKException(code, message)

    /** Code and message default to the USER_CLOSED_UI entry; both can be overridden. */
    class RequestCanceledException(
        code: String = ExceptionCode.USER_CLOSED_UI.errorCode,
        message: String? = ExceptionCode.USER_CLOSED_UI.errorDescription
    ) : ASDKException(code, message)

    /** Code and message default to the TIME_NOT_AVAILABLE entry; both can be overridden. */
    class TimeNotAvailableException(
        code: String = ExceptionCode.TIME_NOT_AVAILABLE.errorCode,
        message: String? = ExceptionCode.TIME_NOT_AVAILABLE.errorDescription
    ) : ASDKException(code, message)

    /** Code and message default to the UN_SUPPORTED_SPRINT_USER entry; both can be overridden. */
    class UnSupportedSprintUserException(
        code: String = ExceptionCode.UN_SUPPORTED_SPRINT_USER.errorCode,
        message: String? = ExceptionCode.UN_SUPPORTED_SPRINT_USER.errorDescription
    ) : ASDKException(code, message)

    /** Code and message default to the NOK_NOK_LIBRARY_EXCEPTION entry; both can be overridden. */
    class DorroTroException(
        code: String = ExceptionCode.NOK_NOK_LIBRARY_EXCEPTION.errorCode,
        message: String? = ExceptionCode.NOK_NOK_LIBRARY_EXCEPTION.errorDescription
    ) : ASDKException(code, message)

    /** Code and message default to the DAT_TOKEN_MISMATCH entry; both can be overridden. */
    class DatTokenMisMatchException(
        code: String = ExceptionCode.DAT_TOKEN_MISMATCH.errorCode,
        message: String? = ExceptionCode.DAT_TOKEN_MISMATCH.errorDescription
    ) : ASDKException(code, message)

    /** Code and message default to the DUPLICATE_NETWORK_OPERATION entry; both can be overridden. */
    class DuplicateNetworkOperationException(
        code: String = ExceptionCode.DUPLICATE_NETWORK_OPERATION.errorCode,
        message: String? = ExceptionCode.DUPLICATE_NETWORK_OPERATION.errorDescription
    ) : ASDKException(code, message)

    /** Code and message default to the NO_CARRIER_PRIVILEGES entry; both can be overridden. */
    class NoCarrierPrivilegesException(
        code: String = ExceptionCode.NO_CARRIER_PRIVILEGES.errorCode,
        message: String? = ExceptionCode.NO_CARRIER_PRIVILEGES.errorDescription
    ) : ASDKException(code, message)

    /** Code and message default to the NO_AKA_TOKEN entry; both can be overridden. */
    class NoAkaTokenException(
        code: String = ExceptionCode.NO_AKA_TOKEN.errorCode,
        message: String? = ExceptionCode.NO_AKA_TOKEN.errorDescription
    ) : ASDKException(code, message)

    /** Code and message default to the NO_LTE_NETWORK entry; both can be overridden. */
    class NoLteNetworkException(
        code: String = ExceptionCode.NO_LTE_NETWORK.errorCode,
        message: String? = ExceptionCode.NO_LTE_NETWORK.errorDescription
    ) : ASDKException(code, message)

    /** Code and message default to the INVALID_ARGUMENTS entry; both can be overridden. */
    class InvalidArgumentException(
        code: String = ExceptionCode.INVALID_ARGUMENTS.errorCode,
        message: String? = ExceptionCode.INVALID_ARGUMENTS.errorDescription
    ) : ASDKException(code, message)
}
