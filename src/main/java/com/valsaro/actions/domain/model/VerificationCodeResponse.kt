package com.valsaro.actions.domain.model

/** Whether a verification code was sent; [throwable] says why not. */
data class VerificationCodeResponse(
    val success: Boolean,
    val throwable: Throwable? = null
)
