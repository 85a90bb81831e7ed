package com.valsaro.ras.sdk

import androidx.annotation.Keep

/** The server ended the session (LogoutTask). */
@Keep
class LogoutResult(val isSignedOut: Boolean) : RasResult()
