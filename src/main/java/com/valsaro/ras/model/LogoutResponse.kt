package com.valsaro.ras.model

import com.valsaro.commonssdk.sessionaction.SessionAction

/**
 * Outcome of a logout: whether the session is signed out, with the session actions recorded.
 */
class LogoutResponse(
    val isSignedOut: Boolean,
    val sessionActions: List<SessionAction>
) {
    override fun toString(): String = "LogoutResponse(isSignedOut=$isSignedOut)"
}
