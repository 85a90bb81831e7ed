/*
 * Reuses AuthCodeTask's success parsing on the request and response carried in a RebellionResult
 * given at construction.
 */
package app.ras.session

import com.valsaro.commonssdk.Result
import com.valsaro.ras.sdk.RasAgentInternal.RebellionResult

class RebellionTask(
    datToken: String,
    userId: String?,
    password: String?,
    runTimeData: AuthRunTimeData,
    oauthParamsMap: Map<String, String>,
    private val rebellionResult: RebellionResult
) : AuthCodeTask(datToken, userId, password, runTimeData, oauthParamsMap) {

    /**
     * The stored request and response go with fieldList straight to parseSuccess; rasResult is not
     * used.
     */
    override suspend fun runTask(fieldList: HashMap<String, Any?>, rasResult: Result<*>?): Result<*> {

        return parseSuccess(
            rebellionResult.request,
            rebellionResult.response,
            fieldList
        )
    }
}
