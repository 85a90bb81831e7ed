package com.valsaro.actions.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The step-up actions the identity server asked for before it hands out a code or token.
 */
@Parcelize
data class ActionsData(val actions: List<Action>? = null) : Parcelable {

    /** One requested action; a security-question action carries its questions. */
    @Parcelize
    data class Action(val securityQuestions: List<SecurityQuestion>? = null) : Parcelable
}
