/*
 * Snapshot of the confirmation screen: a loading flag, an optional dialog and an optional result.
 */
package app.actions

import com.valsaro.actions.domain.model.ActionsResult

data class AuthConfirmationState(
    val isLoading: Boolean = false,
    val dialogData: ActionsDialogData? = null,
    val actionsResult: ActionsResult? = null
)
