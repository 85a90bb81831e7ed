/*
 * Turns each result from the code-confirmation flow into a new AuthConfirmationState on the view
 * model. While pending, the state shows loading. Once finished, it holds either the response's
 * actions result or a generic error dialog.
 */
package com.valsaro.actions.ui.confirmation

import app.actions.ActionsDialogData
import app.actions.AuthConfirmationState
import app.actions.AuthVerificationViewModel as AuthConfirmationViewModel
import app.actions.ConfirmationCodeResponse
import com.valsaro.actions.ErrorStrings
import com.valsaro.commonssdk.Result
import com.valsaro.commonssdk.getDataOrNull
import kotlinx.coroutines.flow.FlowCollector

class ContinueButtonResultCollector<T>(
    val viewModel: AuthConfirmationViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        value as Result<ConfirmationCodeResponse>
        // Each emission builds a whole new state rather than copying the old one, so fields not
        // passed here take the state class's defaults.
        if (value is Result.Loading)
            viewModel.mutableState.value = AuthConfirmationState(isLoading = true)
        else {
            // The response destructures into a success flag and the result to show.
            val (isSuccess, actionsResult) = value.getDataOrNull() as ConfirmationCodeResponse
            viewModel.mutableState.value =
                if (isSuccess)
                    AuthConfirmationState(actionsResult = actionsResult)
                else {
                    AuthConfirmationState(
                        dialogData = ActionsDialogData(
                            titleResourceId = ErrorStrings.ERROR_TITLE,
                            messageResourceId = ErrorStrings.ERROR_MESSAGE
                        )
                    )
                }
        }
    }
}
