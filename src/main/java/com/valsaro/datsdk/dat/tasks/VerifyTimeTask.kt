package com.valsaro.datsdk.dat.tasks

import androidx.annotation.Keep
import com.valsaro.commonssdk.Result
import com.valsaro.commonssdk.getDataOrNull
import com.valsaro.commonssdk.isSuccess
import com.valsaro.commonssdk.ntp.NetworkTime
import com.valsaro.datsdk.dat.model.JWT
import com.valsaro.exceptionhandlersdk.exception.custom.CustomException
import com.valsaro.remreporting.RemTask
import kotlinx.coroutines.flow.toList
import app.galvarel.RunTimeData
import java.util.HashMap
import kotlin.math.abs

/**
 * Task exists to verify the device time against the issue time of the JWT in the incoming result.
 * - if automatic date/time is enabled, device time is safe to use.
 * - if automatic date/time is disabled, the JWT issue time is compared with device time
 * - 30 mins time difference set as threshold
 * if the difference is too large or the check fails, network time is fetched again.
 * The incoming result is returned unchanged.
 */
@Keep
internal class VerifyTimeTask(private val runTimeData: RunTimeData) : RemTask() {

    override suspend fun runTask(opData: HashMap<String, Any?>, result: Result<*>?): Result<*> {
        var nextResult = result
        val networkTime = NetworkTime.getInstance()
        // The JWT check runs only when automatic date/time is off and the incoming result
        // succeeded.
        if (networkTime.isAutoDateTimeSettingsDisabled() && nextResult?.isSuccess() == true) {
            try {
                val deviceTime = networkTime.systemOrCachedTime
                // iat is in seconds. For example, an iat of 1,700,000,000 becomes
                // 1,700,000,000,000 ms. Non-string data gives null, and no refetch happens.
                val jwtTimeMillis = nextResult.getDataOrNull()
                    ?.takeIf { it is String }
                    ?.let { JWT.createJWT(it.toString()).iat * 1_000L }

                if (jwtTimeMillis != null && abs(jwtTimeMillis - deviceTime) > THIRTY_MINS) {
                    // Collecting the flow runs it to completion, and the collected values are
                    // discarded.
                    networkTime.getGetNetworkTime().toList()
                }
            } catch (e: Exception) {
                // A JWT that fails to parse also triggers a refetch.
                networkTime.getGetNetworkTime().toList()
            }
        }
        // A null incoming result becomes a server error.
        return nextResult ?: Result.ExceptionError(CustomException.TMOErrorServerError())
    }

    companion object {
        /**
         * 30 × 60 × 1,000 = 1,800,000 ms.
         */
        const val THIRTY_MINS: Long = 30 * 60 * 1_000L
    }


}
