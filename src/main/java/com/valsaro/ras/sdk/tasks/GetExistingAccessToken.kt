/*
 * Returns the token from RasPrefsData.loadAccessToken as an AccessTokenResult, or an
 * AccessTokenExpired error when none loads. Unlike CheckForValidSession, it checks no expiry
 * itself and clears nothing.
 */
package com.valsaro.ras.sdk.tasks

import app.ras.session.AuthRunTimeData
import app.ras.session.BaseAuthTask
import com.valsaro.commonssdk.Result
import com.valsaro.ras.sdk.AccessTokenResult
import com.valsaro.ras.sdk.NoResult
import com.valsaro.ras.sdk.RasAgentInternal
import com.valsaro.ras.sdk.RasPrefsData

/**
 * Gets the stored access token, failing with AccessTokenExpired when there is none
 */
internal class GetExistingAccessToken(runTimeData: AuthRunTimeData) : BaseAuthTask(NoResult(), runTimeData) {
    override suspend fun runTask(opData: HashMap<String, Any?>, previousResult: Result<*>?): Result<*> {
        return RasPrefsData.loadAccessToken()?.run {
            Result.Success(AccessTokenResult(this))
        } ?: Result.Error(RasAgentInternal.AccessTokenExpired())
    }

}
