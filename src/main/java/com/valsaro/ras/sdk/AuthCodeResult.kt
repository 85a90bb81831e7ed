/*
 * Wraps an optional AuthCodeResponse as a RasResult, and the code defaults to null.
 */
package com.valsaro.ras.sdk

import androidx.annotation.Keep
import app.ras.session.AuthCodeResponse

@Keep
class AuthCodeResult(val authCode: AuthCodeResponse? = null) : RasResult()
