package app.actions

import com.valsaro.actions.domain.model.ActionsResult

/**
 * actionsResult is non-null, so it is present even when success is false.
 */
data class ConfirmationCodeResponse(
    val success: Boolean,
    val actionsResult: ActionsResult
)
