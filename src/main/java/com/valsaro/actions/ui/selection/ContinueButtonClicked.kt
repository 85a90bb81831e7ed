/*
 * Handles the continue action. A security-question item only sets a launch flag on the state. Any
 * other item sends a verification-code request, and ContinueButtonCollector turns its results into
 * state.
 */
package com.valsaro.actions.ui.selection

import app.actions.AuthSelectionViewModel
import com.valsaro.actions.domain.model.VerificationCodeRequest

suspend fun AuthSelectionViewModel.continueButtonClicked(selectionState : AuthSelectionState) {
    // get throws when the index is out of range, for example the default -1. A null list gives
    // null here, so the code takes the else branch.
    val selectedItem = selectionState.selectionItemList?.get(selectionState.selectedItemIndex)

    val isSecQuestion= selectedItem?.type == "sq"
    if(isSecQuestion) {
        state.value=  selectionState.copy(launchSecQuestions = true)
    } else {

        // The item is taken from the current state's list, at the given selection's index
        val verificationCodeRequest = VerificationCodeRequest(
            oauthParams = actionsInput.oauthParams,
            selectedItem = state.value.selectionItemList?.get(selectionState.selectedItemIndex)!!
        )

        // collect suspends until the use-case flow completes, so this function returns only after
        // every result has updated the state.
        sendVerificationCodeUseCase(verificationCodeRequest).collect(ContinueButtonCollector(this,selectionState))
    }
}
