/*
 * Carries a failed call's numeric code and error text, a description that defaults to
 * "Unavailable", and optional actions.
 */
package com.valsaro.ras.sdk

import androidx.annotation.Keep
import com.valsaro.ras.sdk.models.accesstoken.Action

@Keep
class FailedResult(val errorCode: Int, val error: String, val error_description : String = "Unavailable",
                   val actions: List<Action>? = null) : RasResult()
