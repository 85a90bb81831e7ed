package com.valsaro.actions.domain.model

/** Sends the security-question answers of the sign-in made with [oauthParams]. */
data class SecurityQuestionRequest(val oauthParams: HashMap<String, String>)
