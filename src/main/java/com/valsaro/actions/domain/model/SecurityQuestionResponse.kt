package com.valsaro.actions.domain.model

/** Whether the security-question answers were accepted, with what the sign-in goes on with. */
data class SecurityQuestionResponse(
    val success: Boolean,
    val actionsResult: ActionsResult? = null
)
