package com.valsaro.pushhandlersdk.model

import androidx.annotation.Keep

/**
 * The outcome of a biometric push approval as the screen shows it: "default" before any attempt,
 * "success", "failure", or the error message of a failed attempt.
 */
@Keep
data class BioResponse(val status: String?)
