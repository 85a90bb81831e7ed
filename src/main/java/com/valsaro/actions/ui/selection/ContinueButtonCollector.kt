/*
 * Maps each emitted verification-code result onto the selection screen state. Loading turns on the
 * spinner. Any other result is unpacked into a success flag and an exception, and it either
 * requests confirmation or shows a dialog with the exception message.
 */
package com.valsaro.actions.ui.selection

import app.actions.ActionsDialogData
import app.actions.AuthSelectionViewModel
import com.valsaro.actions.domain.model.VerificationCodeResponse
import com.valsaro.commonssdk.Result
import com.valsaro.commonssdk.getDataOrNull
import kotlinx.coroutines.flow.FlowCollector

class ContinueButtonCollector<T>(val viewModel: AuthSelectionViewModel, val selectionState : AuthSelectionState) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // T is unconstrained and the cast is unchecked, so every emission must be a Result value.
        val authReq = (value as Result<VerificationCodeResponse>)

        if(authReq is Result.Loading) {
            // Each update copies the state captured at click time, not the current value, so
            // fields changed since then are overwritten.
            viewModel.state.value= selectionState.copy(isLoading = true)
        } else {
            // The !! throws a NullPointerException if getDataOrNull returns null.
            val (bolResp,exception) = authReq.getDataOrNull()!!
            if (bolResp) {
                viewModel.state.value = selectionState.copy(isLoading = false, launchConfirmation = true)
            } else {
                viewModel.state.value=selectionState.copy(
                    isLoading = false,
                    dialogData =ActionsDialogData(message = exception?.message)
                )
            }
        }
    }
}
