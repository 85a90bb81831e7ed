/*
 * Checks for a usable stored access token: a non-expired token from RasPrefsData is returned as an
 * AccessTokenResult, and anything else removes the stored session id and TTL entries and fails
 * with a NO_SESSION exception error.
 */
package com.valsaro.ras.sdk.tasks

import asdkcore.ASDKExceptionFactory
import app.ras.session.AuthRunTimeData
import app.ras.session.BaseAuthTask
import com.valsaro.commonssdk.Result
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode
import com.valsaro.ras.sdk.AccessTokenResult
import com.valsaro.ras.sdk.NoResult
import com.valsaro.ras.sdk.RasPrefsData

/**
 * Returns the stored access token while it is not expired; otherwise clears the stored session data
 * and fails with NO_SESSION
 */
internal class CheckForValidSession(runTimeData: AuthRunTimeData) : BaseAuthTask(NoResult(), runTimeData) {

    override suspend fun runTask(opData: HashMap<String, Any?>, previousResult: Result<*>?): Result<*> {
        // A missing token and an expired one both fall through to the cleanup below, because the
        // return inside run exits runTask itself.
        RasPrefsData.getAccessToken()?.run {
            if (!isExpired()) {
                return Result.Success(AccessTokenResult(this))
            }
        }
        removeSessionData()

        val error = ExceptionCode.NO_SESSION
        return Result.ExceptionError(ASDKExceptionFactory.getInstance().createException(error, error.errorDescription))
    }

    private fun removeSessionData() {
        RasPrefsData.prefs.remove("com.valsaro.rassdk_session_id")
        RasPrefsData.prefs.remove("com.valsaro.rassdk_session_ttl")
    }

}
