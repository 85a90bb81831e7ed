/*
 * Maps each result of the resend-code flow onto the confirmation view model's state, replacing the
 * state wholesale each time. While pending, the state shows loading. Once finished, a dialog
 * reports success or failure.
 */
package com.valsaro.actions.ui.confirmation

import app.actions.ActionsDialogData
import app.actions.AuthConfirmationState
import app.actions.AuthVerificationViewModel as AuthConfirmationViewModel
import com.valsaro.actions.ErrorStrings
import com.valsaro.actions.domain.model.VerificationCodeResponse
import com.valsaro.commonssdk.Result
import com.valsaro.commonssdk.getDataOrNull
import kotlinx.coroutines.flow.FlowCollector

class SendNewCodeResultCollector<T>(val viewModel: AuthConfirmationViewModel) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        value as Result<VerificationCodeResponse>
        if (value is Result.Loading)
            viewModel.mutableState.value = AuthConfirmationState(isLoading = true)
        else {
            val (isSuccess, throwable) = value.getDataOrNull() as VerificationCodeResponse
            // A resend success produces only a dialog with fixed title and message resources, and
            // no actions result is set.
            viewModel.mutableState.value = if (isSuccess) {
                AuthConfirmationState(
                    dialogData = ActionsDialogData(
                        titleResourceId = ErrorStrings.SUCCESS_TITLE,
                        messageResourceId = ErrorStrings.SUCCESS_MESSAGE
                    )
                )
            } else {
                // On failure, the dialog text is the throwable's message, which is null when the
                // response carries no throwable.
                AuthConfirmationState(
                    dialogData = ActionsDialogData(
                        titleResourceId = ErrorStrings.ERROR_TITLE,
                        message = throwable?.message
                    )
                )
            }
        }
    }
}
