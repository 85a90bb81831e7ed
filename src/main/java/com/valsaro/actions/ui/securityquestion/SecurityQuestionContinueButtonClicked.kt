/*
 * Saves the two typed answers into the current state's question items, then sends the
 * security-question request and hands its results to SecurityQuestionResultCollector.
 */
package com.valsaro.actions.ui.securityquestion

import app.actions.SecurityQuestionViewModel
import com.valsaro.actions.domain.model.SecurityQuestionRequest

internal suspend fun SecurityQuestionViewModel.collectSqContinueButtonClicked(
    securityAnswerOne: String,
    securityAnswerTwo: String
) {
    // The two answers fill the first and second question items of the current state
    val securityQuestionList = _state.value.securityQuestionItemList
    // If the item list is null, no answer is stored and the request is still sent.
    securityQuestionList?.get(0)?.securityAnswer = securityAnswerOne
    securityQuestionList?.get(1)?.securityAnswer = securityAnswerTwo
    sendSecurityQuestionUseCase(
        SecurityQuestionRequest(
            oauthParams = actionsInput.oauthParams
        )
    )
        .collect(SecurityQuestionResultCollector(this))
}
