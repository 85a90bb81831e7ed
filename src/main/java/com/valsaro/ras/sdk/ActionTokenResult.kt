/*
 * Wraps an ActionTokenResponse so that a call can return it as a RasResult.
 */
package com.valsaro.ras.sdk

import androidx.annotation.Keep
import com.valsaro.ras.sdk.models.accesstoken.ActionTokenResponse

@Keep
class ActionTokenResult(val actionTokenResponse: ActionTokenResponse) : RasResult()
