/*
 * Wraps an issued AccessToken so that a call can return it as a RasResult.
 */
package com.valsaro.ras.sdk

import androidx.annotation.Keep
import com.valsaro.ras.sdk.models.AccessToken

@Keep
class AccessTokenResult(val accessToken: AccessToken) : RasResult()
