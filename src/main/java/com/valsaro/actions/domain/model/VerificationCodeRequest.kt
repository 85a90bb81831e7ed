package com.valsaro.actions.domain.model

/** Asks for a verification code to be sent to [selectedItem]. */
data class VerificationCodeRequest(
    val oauthParams: HashMap<String, String>,
    val selectedItem: AuthSelectionItem
)
