/*
 * One lazily built instance holds the only shared state: the context and an optional file logger.
 * Every exception-making name ends in create (code and message) or fromThrowable (throwable and
 * message), and every reporting name ends in record. record always logs, and appends to the file
 * only once setLogger has built the logger. Exceptions are returned rather than thrown, except by
 * throwException, throwError and handle.
 */
package asdkcore

import android.content.Context
import com.valsaro.exceptionhandlersdk.exception.ASDKException
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode
import com.valsaro.exceptionhandlersdk.exception.custom.CustomException
import com.valsaro.exceptionhandlersdk.exception.io.SDKIOException
import com.valsaro.exceptionhandlersdk.exception.service.ServiceException
import com.valsaro.exceptionhandlersdk.exception.system.SystemException
import com.valsaro.exceptionhandlersdk.utils.AsdkFileLogger
import com.valsaro.exceptionhandlersdk.utils.AsdkLog
import java.io.IOException

/**
 * Makes the SDK's exceptions. An [ExceptionCode] maps to its own exception type (NO_NETWORK to
 * CustomException.NoNetworkException, SERVER_ACTIONS to ServiceException.ServerActionsException,
 * NULL_VALUE to SystemException.NullPointer ...); a code without one gives a plain ASDKException.
 * A throwable is wrapped with its message kept. Reported errors are logged, and also written to a
 * file once [setLogger] was given a context.
 *
 * Callers reach the one instance under several names (getInstance, builder, get, instance ...), and
 * call its operations under several names; each name below is one of the few operations.
 */
class ASDKExceptionFactory private constructor() {

    /**
     * Written only by setContext and kept across calls; stays null until a non-null context
     * arrives.
     */
    private var context: Context? = null
    /**
     * Null until setLogger runs; while it is null, record only logs.
     */
    private var fileLogger: AsdkFileLogger? = null

    // ---- code + message -> exception ----

    @JvmOverloads
    fun create(code: ExceptionCode? = ExceptionCode.TMO_UNKNOWN_ERROR, message: String? = code?.errorDescription): ASDKException {
        // Defaults apply only to omitted arguments, so an explicit null still arrives here and
        // becomes TMO_UNKNOWN_ERROR, which maps to CustomException.TMOUnknownError.
        val c = code ?: ExceptionCode.TMO_UNKNOWN_ERROR
        // The message falls back to the resolved code's description, so create(null, null) carries
        // the unknown-error description.
        val msg = message ?: c.errorDescription
        // Each listed code gives exactly one class built from the code's errorCode and msg; a code
        // without a branch lands in the plain ASDKException of else.
        return when (c) {
            ExceptionCode.NO_NETWORK -> CustomException.NoNetworkException(c.errorCode, msg)
            ExceptionCode.TMO_ERROR_NETWORK_TIMEOUT -> CustomException.TMOErrorNetworkTimeOut(c.errorCode, msg)
            ExceptionCode.USER_CLOSED_UI -> CustomException.RequestCanceledException(c.errorCode, msg)
            ExceptionCode.NOK_NOK_LIBRARY_EXCEPTION -> CustomException.DorroTroException(c.errorCode, msg)
            ExceptionCode.NO_SESSION -> CustomException.NoSessionException(c.errorCode, msg)
            ExceptionCode.UN_SUPPORTED_SPRINT_USER -> CustomException.UnSupportedSprintUserException(c.errorCode, msg)
            ExceptionCode.NO_LTE_NETWORK -> CustomException.NoLteNetworkException(c.errorCode, msg)
            ExceptionCode.NO_CARRIER_PRIVILEGES -> CustomException.NoCarrierPrivilegesException(c.errorCode, msg)
            ExceptionCode.NO_AKA_TOKEN -> CustomException.NoAkaTokenException(c.errorCode, msg)
            ExceptionCode.DAT_FAILURE -> CustomException.NoDatException(c.errorCode, msg)
            ExceptionCode.DAT_TOKEN_MISMATCH -> CustomException.DatTokenMisMatchException(c.errorCode, msg)
            ExceptionCode.TIME_NOT_AVAILABLE -> CustomException.TimeNotAvailableException(c.errorCode, msg)
            ExceptionCode.RETRY_COUNT_FAILURE -> CustomException.RetryFailedException(c.errorCode, msg)
            ExceptionCode.DUPLICATE_NETWORK_OPERATION -> CustomException.DuplicateNetworkOperationException(c.errorCode, msg)
            ExceptionCode.INVALID_ARGUMENTS -> CustomException.InvalidArgumentException(c.errorCode, msg)
            ExceptionCode.ENCRYPTION_FAILURE -> CustomException.EncryptionException(c.errorCode, msg)
            ExceptionCode.MISSING_PUBLIC_FAILURE -> CustomException.MissingPublicKeyException(c.errorCode, msg)
            ExceptionCode.NO_REMOTE_COMMUNICATION -> CustomException.CommunicationException(c.errorCode, msg)
            ExceptionCode.TMO_ERROR_SERVER_ERROR -> CustomException.TMOErrorServerError(c.errorCode, msg)
            ExceptionCode.TMO_UNKNOWN_ERROR -> CustomException.TMOUnknownError(c.errorCode, msg)
            ExceptionCode.SERVER_ACTIONS -> ServiceException.ServerActionsException(c.errorCode, msg)
            ExceptionCode.SERVER_ERROR_EXCEPTION -> ServiceException.ServerErrorException(c.errorCode, msg)
            ExceptionCode.AUTHORIZATION_REQUEST_EXCEPTION -> ServiceException.AuthorizationException(c.errorCode, msg)
            ExceptionCode.BAD_REQUEST -> ServiceException.BadRequestException(c.errorCode, msg)
            ExceptionCode.FALLBACK_LOGIN -> ServiceException.FallBackLoginException(c.errorCode, msg)
            ExceptionCode.NULL_VALUE -> SystemException.NullPointer(c.errorCode, msg)
            ExceptionCode.PARSE -> SystemException.ParseException(c.errorCode, msg)
            else -> ASDKException(c.errorCode, msg)
        }
    }

    @JvmOverloads
    fun createException(code: ExceptionCode?, message: String? = code?.errorDescription): ASDKException = create(code, message)
    fun createException(throwable: Throwable?, message: String?): ASDKException = fromThrowable(throwable, message)
    fun fromCode(code: ExceptionCode?, message: String?): ASDKException = create(code, message)
    fun build(code: ExceptionCode?, message: String?): ASDKException = create(code, message)
    fun buildException(code: ExceptionCode?, message: String?): ASDKException = create(code, message)
    fun withCode(code: ExceptionCode?, message: String?): ASDKException = create(code, message)
    fun createError(code: ExceptionCode?, message: String?): ASDKException = create(code, message)
    fun createInternalException(code: ExceptionCode?, message: String?): ASDKException = create(code, message)
    fun createWithDescription(code: ExceptionCode?, message: String?): ASDKException = create(code, message)
    fun createFromCode(code: ExceptionCode?, message: String?): ASDKException = create(code, message)
    fun createFromErrorCode(code: ExceptionCode?, message: String?): ASDKException = create(code, message)
    fun createHttpException(code: ExceptionCode?, message: String?): ASDKException = create(code, message)
    fun createServiceException(code: ExceptionCode?, message: String?): ASDKException = create(code, message)
    fun createResponseException(code: ExceptionCode?, message: String?): ASDKException = create(code, message)
    fun createNetworkError(code: ExceptionCode?, message: String?): ASDKException = create(code, message)
    fun buildDnsFailure(code: ExceptionCode?, message: String?): ASDKException = create(code, message)

    // ---- code + message -> thrown ----

    @Throws(ASDKException::class)
    fun throwException(code: ExceptionCode?, message: String?): Nothing = throw create(code, message)

    @Throws(ASDKException::class)
    fun throwError(code: ExceptionCode?, message: String?): Nothing = throw create(code, message)

    /**
     * handle also throws; it neither logs nor reports.
     */
    @Throws(ASDKException::class)
    fun handle(code: ExceptionCode?, message: String?): Nothing = throw create(code, message)

    // ---- throwable -> exception ----

    /** An ASDKException stays as it is; an IOException becomes an SDKIOException; others are wrapped. */
    fun fromThrowable(throwable: Throwable?, message: String?): ASDKException = when (throwable) {
        is ASDKException -> throwable
        is IOException -> SDKIOException(throwable, message ?: throwable.message)
        else -> ASDKException(message ?: throwable?.message, throwable)
    }

    /**
     * All five forward to fromThrowable, so an ASDKException passed in comes back as the same
     * object with the message ignored, and a null throwable gives a plain ASDKException with the
     * given message and no cause.
     */
    fun wrap(throwable: Throwable?, message: String?): ASDKException = fromThrowable(throwable, message)
    fun wrapError(throwable: Throwable?, message: String?): ASDKException = fromThrowable(throwable, message)
    fun wrapSecurity(throwable: Throwable?, message: String?): ASDKException = fromThrowable(throwable, message)
    fun withCause(throwable: Throwable?, message: String?): ASDKException = fromThrowable(throwable, message)
    fun createFromThrowable(throwable: Throwable?, message: String?): ASDKException = fromThrowable(throwable, message)

    // ---- reporting ----

    fun report(code: ExceptionCode?, message: String?) {
        // For example, report(null, null) records "TMO_UNKNOWN_ERROR(" + its errorCode + "): " +
        // its description.
        val c = code ?: ExceptionCode.TMO_UNKNOWN_ERROR
        record("${c.name}(${c.errorCode}): ${message ?: c.errorDescription}", null)
    }

    fun reportError(code: ExceptionCode?, message: String?) = report(code, message)
    fun logException(code: ExceptionCode?, message: String?) = report(code, message)
    fun reportException(code: ExceptionCode?, message: String?) = report(code, message)

    /**
     * A null message leaves a leading space, e.g. " IOException: timeout"; a null throwable gives
     * " unknown error".
     */
    fun reportException(throwable: Throwable?, message: String?) = record("${message ?: ""} ${describe(throwable)}", throwable)

    /**
     * Shared by every reporting name: logs through AsdkLog with the throwable attached, then
     * appends one line prefixed with epoch milliseconds when fileLogger exists.
     */
    private fun record(text: String, throwable: Throwable?) {
        AsdkLog.e(throwable, "ASDK error: %s", text)
        fileLogger?.appendString("${System.currentTimeMillis()} $text\n")
    }

    // ---- texts ----

    /** "Type: message" of a throwable; for an ASDKException also its code. */
    fun describe(throwable: Throwable?): String = when (throwable) {
        // This fixed text keeps describe, and so getFailReason, from ever returning null.
        null -> "unknown error"
        is ASDKException -> "${throwable.javaClass.simpleName}(${throwable.code}): ${throwable.message}"
        else -> "${throwable.javaClass.simpleName}: ${throwable.message}"
    }

    /** The reason a login failed, as sent with the session report: code and message. */
    fun getFailReason(throwable: Throwable?): String = describe(throwable)

    /** The message a user or log sees: the throwable's message, else the unknown-error text. */
    fun getErrorMessage(throwable: Throwable?): String =
        throwable?.message ?: ExceptionCode.TMO_UNKNOWN_ERROR.errorDescription

    /**
     * Same result as getErrorMessage, so a throwable with a null message also gets the
     * unknown-error description.
     */
    fun toMessage(throwable: Throwable?): String = getErrorMessage(throwable)

    // ---- setup ----

    fun setContext(context: Context?) {
        // A null context leaves the earlier one in place, so setContext(null) never clears it.
        if (context != null) this.context = context.applicationContext ?: context
    }

    /** From now on, reported errors are also appended to the "ASDKExceptionFactory" log file. */
    fun setLogger(context: Context?) {
        // A null argument reuses the context stored by an earlier call, which may itself still be
        // null.
        setContext(context)
        // Each call replaces the previous logger.
        fileLogger = AsdkFileLogger.create(this.context, "ASDKExceptionFactory")
    }

    /**
     * The constructor is private and only INSTANCE calls it, so this is always the single
     * instance.
     */
    fun provide(): ASDKExceptionFactory = this

    companion object {
        /**
         * by lazy uses the synchronized mode by default, so the instance is built once on first
         * access even across threads.
         */
        private val INSTANCE: ASDKExceptionFactory by lazy { ASDKExceptionFactory() }

        /**
         * Java sees this getter as instance(), which avoids a clash with the explicit getInstance
         * below.
         */
        @get:JvmName("instance")
        val instance: ASDKExceptionFactory get() = INSTANCE

        @JvmStatic
        fun getInstance(): ASDKExceptionFactory = INSTANCE

        /**
         * getFactory, builder, get and getASDKExceptionFactory all return that same instance.
         */
        @JvmStatic
        fun getFactory(): ASDKExceptionFactory = instance
        @JvmStatic
        fun builder(): ASDKExceptionFactory = instance
        @JvmStatic
        fun get(): ASDKExceptionFactory = instance
        @JvmStatic
        fun getASDKExceptionFactory(): ASDKExceptionFactory = instance
    }
}
