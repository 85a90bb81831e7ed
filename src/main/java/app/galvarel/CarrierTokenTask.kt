package app.galvarel

import com.valsaro.commonssdk.Result
import com.valsaro.commonssdk.utils.JsonUtils
import com.valsaro.exceptionhandlersdk.utils.AsdkContextProvider
import com.valsaro.remreporting.RemTask
import app.galvarel.CarrierAkaCallable as AkaCallable

/**
 * Refreshes the SIM's carrier token (the AKA exchange) and stores it with its time and the whole token list in
 * the DAT preferences, where GetAKADatTask reads it.
 */
class CarrierTokenTask(private val runTimeData: RunTimeData) : RemTask() {
    override suspend fun runTask(opData: HashMap<String, Any?>, result: Result<*>?): Result<*> =
        try {
            val tokens = AkaCallable(AsdkContextProvider.getContext()).call()
            tokens.firstOrNull()?.carrierToken?.let { runTimeData.datPrefs.saveCarrierToken(it) }
            runTimeData.datPrefs.saveCarrierTokenTime(System.currentTimeMillis())
            runTimeData.datPrefs.saveCarrierTokenInfoList(JsonUtils.gson.toJson(tokens))
            Result.Success(tokens)
        } catch (e: Exception) {
            Result.ExceptionError(e)
        }
}
