package com.valsaro.actions.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the step-up screens start from: the server's actions, the OAuth params of the sign-in they
 * interrupt, and the user they are for.
 */
@Parcelize
data class ActionsInput(
    val actionsData: ActionsData,
    val oauthParams: HashMap<String, String>,
    val userId: String?
) : Parcelable
