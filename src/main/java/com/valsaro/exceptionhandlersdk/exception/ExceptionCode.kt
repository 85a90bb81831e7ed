/*
 * Defines the error codes and default messages that the SDK's exceptions carry. ASDKException
 * starts with TMO_UNKNOWN_ERROR's code, and each nested exception class takes one entry's code and
 * description as its defaults. The companion turns a code string back into an entry.
 */
package com.valsaro.exceptionhandlersdk.exception

/**
 * Error codes of the SDK layer. HTTP statuses that callers map through [get]/[fromCode] carry the
 * status as their code ("400", "401", "500", "503").
 */
enum class ExceptionCode(val errorCode: String, val errorDescription: String) {
    /**
     * Every errorCode here is distinct: 100 to 133 for SDK conditions, 150 and 199 for general
     * failures, and 400 to 503 for HTTP statuses. A lookup by code therefore matches at most one
     * entry.
     */
    NO_NETWORK("100", "No Network Connections! Try again later."),
    TMO_ERROR_NETWORK_TIMEOUT("101", "Network request timed out"),
    USER_CLOSED_UI("102", "User closed the UI"),
    NOK_NOK_LIBRARY_EXCEPTION("103", "Authenticator library error"),
    NOK_NOK_SERVER_DOWN("104", "Authenticator server is not reachable"),
    BIO_NOT_ENABLED("105", "Biometric login is not enabled"),
    BIO_NOT_REGISTERED("106", "Biometric login is not registered"),
    DNS_LOOKUP_EXCEPTION("107", "DNS lookup failed"),
    NO_WEB_VIEW("108", "WebView is not installed"),
    MISSING_INPUT("110", "Required input is missing"),
    NULL_VALUE("111", "Null value"),
    MISSING_APPLICATION_CONTEXT("112", "Application context is missing"),
    INVALID_ARGUMENTS("113", "Invalid arguments"),
    PARSE("114", "Unable to parse the response"),
    ILLEGAL_STATE("115", "Illegal state"),
    UN_SUPPORTED_OPERATION("116", "Unsupported operation"),
    ENCRYPTION_FAILURE("117", "Encryption failed"),
    MISSING_PUBLIC_FAILURE("118", "Public key is missing"),
    NO_SESSION("119", "Session is expired or invalid"),
    UN_SUPPORTED_SPRINT_USER("120", "Unsupported user"),
    NO_LTE_NETWORK("121", "No LTE network available"),
    NO_CARRIER_PRIVILEGES("122", "Device does not have carrier privileges"),
    NO_AKA_TOKEN("123", "AKA token is not available"),
    DAT_FAILURE("124", "DAT token is not available"),
    DAT_TOKEN_MISMATCH("125", "DAT token does not match"),
    TIME_NOT_AVAILABLE("126", "Time not available"),
    RETRY_COUNT_FAILURE("127", "Retry count exceeded"),
    DUPLICATE_NETWORK_OPERATION("128", "Duplicate network operation"),
    NO_REMOTE_COMMUNICATION("129", "Remote communication failed"),
    UNKNOWN_OPERATION_FAILURE("130", "Operation failed"),
    NETWORK_AUTH_NO_PROFILE_FOUND("131", "No profile found for network authentication"),
    FALLBACK_LOGIN("132", "Fallback login required"),
    SERVER_ACTIONS("133", "Server returned actions"),
    TMO_ERROR_SERVER_ERROR("150", "Server error"),
    /**
     * Also the fallback of get, so any code with no entry is reported as 199.
     */
    TMO_UNKNOWN_ERROR("199", "Unknown error"),
    BAD_REQUEST("400", "Bad request"),
    AUTHORIZATION_REQUEST_EXCEPTION("401", "Authorization failed"),
    SERVER_ERROR_EXCEPTION("500", "Internal server error"),
    TMO_ERROR_SERVER_DOWN("503", "Server is down");

    /**
     * fromCode scans values() on each call and compares strings exactly. fromCode("401") gives
     * AUTHORIZATION_REQUEST_EXCEPTION, while null, "404" or " 401" give null, and get turns those
     * into TMO_UNKNOWN_ERROR.
     */
    companion object {
        /** The entry whose [errorCode] is [code], or null. */
        @JvmStatic
        fun fromCode(code: String?): ExceptionCode? = values().firstOrNull { it.errorCode == code }

        /** Like [fromCode], but an unknown code gives [TMO_UNKNOWN_ERROR]. */
        @JvmStatic
        fun get(code: String?): ExceptionCode = fromCode(code) ?: TMO_UNKNOWN_ERROR

        @JvmStatic
        fun fromValue(code: String?): ExceptionCode = get(code)
    }
}
