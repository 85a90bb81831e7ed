package com.valsaro.actions.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One way to receive a verification code: [uid] is the destination (a phone number or an e-mail
 * address) and [type] says which ("msisdn", "email", or "sq" for the security questions).
 */
@Parcelize
data class AuthSelectionItem(val uid: String, val type: String) : Parcelable
