/*
 * Error body fields, with @Keep stopping shrinking from renaming or removing them.
 */
package unnamed

import androidx.annotation.Keep

@Keep
data class ErrorResponse(
    val error: String,
    val error_description: String,
    val errorReason: String
)
