/*
 * Carries the text an error dialog shows; both resource ids default to the error title and error
 * message.
 */
package app.actions

import com.valsaro.actions.ErrorStrings

data class ActionsDialogData(
    val titleResourceId: Int = ErrorStrings.error_title,
    val messageResourceId: Int = ErrorStrings.error_message,
    val message: String? = null,
    val action: String? = null
)
