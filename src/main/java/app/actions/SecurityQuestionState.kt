/*
 * Snapshot of the security-question screen. The continue button starts disabled and the question
 * list stays null until it is loaded.
 */
package app.actions

import com.valsaro.actions.domain.model.ActionsResult

data class SecurityQuestionState(
    val isLoading: Boolean = false,
    val securityQuestionItemList: List<SecurityQuestionItem>? = null,
    val dialogData: ActionsDialogData? = null,
    val enableContinueButton: Boolean = false,
    val actionsResult: ActionsResult? = null
)
