package changepassword

import androidx.annotation.Keep

/**
 * Answer of the change-password call: [status] and [responseData]; on a refusal also [errorObject] (code and message)
 * and [errorMessage] (the error's key). [body] gives it as one code (200 on success) and a list of errors, the form the
 * profile repository reads.
 */
@Keep
data class ChangePasswordResponse(
    val status: Boolean = false,
    val responseData: String? = null,
    val errorObject: ErrorObject? = null,
    val errorMessage: String? = null
) {
    @Keep
    data class ErrorObject(val code: String? = null, val message: String? = null)

    data class Error(val code: String?, val description: String?)

    data class Body(val code: Int?, val error: List<Error>?)

    val body: Body
        get() = if (status) Body(200, null)
        else Body(errorObject?.code?.toIntOrNull(), listOf(Error(errorMessage, errorObject?.message)))
}
