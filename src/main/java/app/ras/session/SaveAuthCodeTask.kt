/*
 * Reads the AuthCodeResult that AuthCodeTask stored in opData under "AUTH_CODE_RESPONSE". When it
 * carries an authCode, the task clears session state: runTimeData's not-me fields for a not-me
 * user, or for the regular user it saves the code as JSON and writes null over the stored session
 * id, TTL and uuid. The result is returned as a success whether or not an authCode was present.
 */
package app.ras.session

import com.valsaro.commonssdk.Result
import com.valsaro.commonssdk.utils.JsonUtils
import com.valsaro.ras.sdk.AuthCodeResult
import com.valsaro.ras.sdk.RasPrefsData

class SaveAuthCodeTask(runTimeData: AuthRunTimeData) : NoResultTask(runTimeData) {

    override suspend fun runTask(opData: HashMap<String, Any?>, inboundResult: Result<*>?): Result<out Any?> {

        val networkTaskResultV1 = opData["AUTH_CODE_RESPONSE"] as AuthCodeResult
        networkTaskResultV1.authCode?.let {
            if (runTimeData.isNotMeUser) {
                runTimeData.apply {
                    notMeSessionId = null
                    notMeSessionTtl = null
                    notMeUUID = null
                    notMeUserId = null
                }
            } else {
                val isMsisdn = runTimeData.isMsisdnOptional

                RasPrefsData.prefs().apply {
                    writeString("com.valsaro.rassdk.authcode", JsonUtils.gson.toJson(it))
                    writeString("com.valsaro.rassdk_session_id", null)
                    writeString("com.valsaro.rassdk_session_ttl", null)
                    writeString("com.valsaro.uuid", null)
                }
            }
        }

        return Result.Success(networkTaskResultV1)
    }

}
