package com.valsaro.actions.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A security question the server asks, by its text. */
@Parcelize
data class SecurityQuestion(val sqText: String) : Parcelable
