/*
 * Applies each result of the security-question flow to SecurityQuestionViewModel's state by
 * copying the current state, so fields such as the question items survive. Loading sets the
 * loading flag. A finished result clears the flag and sets either the actions result or an error
 * dialog.
 */
package com.valsaro.actions.ui.securityquestion

import app.actions.ActionsDialogData
import app.actions.SecurityQuestionState
import app.actions.SecurityQuestionViewModel
import com.valsaro.actions.ErrorStrings
import com.valsaro.actions.domain.model.SecurityQuestionResponse
import com.valsaro.commonssdk.Result
import kotlinx.coroutines.flow.FlowCollector

class SecurityQuestionResultCollector<T>(
    val viewModel: SecurityQuestionViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        value as Result<SecurityQuestionResponse>
        if (value is Result.Loading) {
            viewModel._state.value = viewModel._state.value.copy(isLoading = true)
        } else {
            val (isSuccess, actionsResult) = (value as? Result.Success<SecurityQuestionResponse>)?.data!!
            // The response's success flag decides between the two copied states below.
            viewModel._state.value =
                if (isSuccess)
                    viewModel._state.value.copy(actionsResult = actionsResult, isLoading = false)
                else {
                    // A failure keeps any previous actions result, because the state is copied.
                    viewModel._state.value.copy(
                        dialogData = ActionsDialogData(
                            titleResourceId = ErrorStrings.ERROR_TITLE,
                            messageResourceId = ErrorStrings.ERROR_MESSAGE,
                        ),
                        isLoading = false
                    )
                }

        }
    }
}
