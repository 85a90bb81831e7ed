/*
 * Requests a new verification code for the view model's selected auth item and passes each emitted
 * result to SendNewCodeResultCollector for state updates.
 */
package com.valsaro.actions.ui.confirmation

import app.actions.AuthVerificationViewModel as AuthConfirmationViewModel
import com.valsaro.actions.domain.model.VerificationCodeRequest

internal suspend fun AuthConfirmationViewModel.collectSendNewCode() {
    sendVerificationCodeUseCase(
        VerificationCodeRequest(actionsInput.oauthParams, selectedAuthItem)
    )
        .collect(SendNewCodeResultCollector(this))
}
