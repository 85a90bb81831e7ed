/*
 * Submits an entered confirmation code and routes every emitted result into the view model's state
 * through ContinueButtonResultCollector.
 */
package com.valsaro.actions.ui.confirmation

import app.actions.AuthVerificationViewModel as AuthConfirmationViewModel
import app.actions.ConfirmationCodeRequest

internal suspend fun AuthConfirmationViewModel.collectContinueButtonClicked(
    code: String,
    isRemember: Boolean
) {
    // collect suspends until the use case's flow completes.
    emailSMSConfirmationUseCase(
        ConfirmationCodeRequest(
            oauthParams = actionsInput.oauthParams, code = code, rememberDevice = isRemember
        )
    ).collect(ContinueButtonResultCollector(this))
}
