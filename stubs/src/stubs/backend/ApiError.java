// Stands in for the error answers of the app's backend service (stubs/backend): the body the app's PlatformError reads.
package stubs.backend;

/**
 * A refusal. code is the platform error code the app's models read (domain digit(s) followed by a
 * three-digit service code, e.g. 6080 = device number invalid, 5037 = access code does not match).
 */
final class ApiError extends RuntimeException {
    final int status;
    final int code;
    /** The identity SDKs' error_code (e.g. RECORD_NOT_FOUND), or null. */
    final String errorCode;

    ApiError(int status, int code, String message) {
        this(status, code, message, null);
    }

    ApiError(int status, int code, String message, String errorCode) {
        super(message);
        this.status = status;
        this.code = code;
        this.errorCode = errorCode;
    }
}
