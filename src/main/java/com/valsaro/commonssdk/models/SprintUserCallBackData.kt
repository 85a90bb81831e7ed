package com.valsaro.commonssdk.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The identity server's answer for an account of the other carrier: its HTTP-like status
 * (303 = the account must sign in elsewhere, so it is not supported here).
 */
@Parcelize
data class SprintUserCallBackData(val statusCode: Int = 0) : Parcelable
