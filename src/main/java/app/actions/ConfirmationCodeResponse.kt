package app.actions

import com.valsaro.actions.domain.model.ActionsResult

/**
 * actionsResult is non-null, so it is present even when isSuccess is false.
 */
data class ConfirmationCodeResponse(
    val isSuccess: Boolean,
    val actionsResult: ActionsResult
)
