/*
 * Fetches an AKA DAT token through DatAgentImpl and stores it in objectContext under
 * "aka_dat_string". GetNetworkAuthCodeTask reads that key with a non-null cast, so this task has
 * to run first.
 */
package com.valsaro.datsdk.networkauthentication.tasks

import com.valsaro.commonssdk.Result
import com.valsaro.datsdk.dat.DatAgentImpl
import com.valsaro.datsdk.dat.model.DatResponse
import com.valsaro.remreporting.RemTask
import app.galvarel.NetworkAuthRunTimeData

class GetAKADatTask(val runTimeData: NetworkAuthRunTimeData) : RemTask() {

    override suspend fun runTask(objectContext: HashMap<String, Any?>, previousResult: Result<*>?): Result<Any> {
        val akaResult: Result<Any>
        // Passes the negation of useCurrentDat, so a config with useCurrentDat = true calls
        // getAKADat(false).
        val datResponse: DatResponse = DatAgentImpl(
            runTimeData.networkAuthConfig.clientId,
            runTimeData.environment,
            runTimeData.transId
        ).getAKADat(!runTimeData.networkAuthConfig.useCurrentDat)
        akaResult = if (datResponse.isSuccess) {
            // The token is assumed to be present whenever isSuccess is true; a null token throws
            // here.
            val datToken = datResponse.datToken!!
            objectContext["aka_dat_string"] = datToken
            Result.Success(datToken)
        } else {
            Result.ExceptionError(datResponse.asdkException ?: RuntimeException("Couldn't get AKA DAT"))
        }
        // Session actions are forwarded on failure as well as on success.
        datResponse.sessionActions?.let {
            addSessionActions(it, objectContext as HashMap<String, Any>)
        }
        return akaResult
    }
}
