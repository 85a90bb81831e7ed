/*
 * Implements DatAgent by checking device time before every suspend request, then handing the
 * request to DatRepository or to a new NetworkAuthRepository. The time check runs on a one-thread
 * IO dispatcher and keeps its result in companion state, so all instances share it. Once the check
 * passes it is never run again, while a failed result is checked again on the next call. When the
 * check fails, callers get noTimeResponse, whose exception may have been replaced by the one from
 * the latest time lookup. clearAllDats is the only method that skips the check.
 */
package com.valsaro.datsdk.dat

import androidx.annotation.Keep

import com.valsaro.commonssdk.ntp.NetworkTime
import com.valsaro.commonssdk.utils.AppLocale
import com.valsaro.datsdk.dat.model.DATType
import com.valsaro.datsdk.dat.model.DatResponse
import com.valsaro.datsdk.networkauthentication.NetworkAuthRepository
import com.valsaro.datsdk.networkauthentication.model.NetworkAuthRequestConfig
import com.valsaro.datsdk.networkauthentication.model.NetworkAuthResponse
import com.valsaro.exceptionhandlersdk.exception.ASDKException
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode
import com.valsaro.exceptionhandlersdk.exception.custom.CustomException.TimeNotAvailableException

import app.galvarel.NetworkAuthRunTimeData
import app.galvarel.RunTimeData

import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

@Keep
class DatAgentImpl(val clientId: String,
                   val environment: String,
                   val transId: String = UUID.randomUUID().toString()) :
    DatAgent {
    companion object {
        /**
         * Shared by every instance. Once true, it short-circuits all later checks; only a failed
         * network lookup sets it to false.
         */
        private var hasTime = false
        /**
         * Returned unchanged by the DAT getters when time is unavailable. It starts with a
         * TIME_NOT_AVAILABLE exception and is rebuilt after each failed lookup.
         */
        private var noTimeResponse = DatResponse(asdkException =
            TimeNotAvailableException(ExceptionCode.TIME_NOT_AVAILABLE.errorCode,
                ExceptionCode.TIME_NOT_AVAILABLE.errorDescription))
        /**
         * limitedParallelism(1) runs checks one at a time, so concurrent callers do not interleave
         * their updates to hasTime and noTimeResponse.
         */
        private val singleIoDispatcher = Dispatchers.IO.limitedParallelism(1)

        // Checks once, on a single IO thread, whether the device time can be trusted;
        // a positive result is cached in hasTime.
        private suspend inline fun isDeviceTimeValid(): Boolean = withContext(singleIoDispatcher) {
            if (!hasTime) {
                with(NetworkTime.getInstance()) {
                    // When automatic date and time is not disabled, the device clock is accepted
                    // without any network lookup.
                    if (!isAutoDateTimeSettingsDisabled()) {
                        hasTime = true
                    } else {
                        // first() suspends only until the flow's first emission, then stops
                        // collecting.
                        getSystemOrNetworkTime().first().apply {
                            if (exception != null) {
                                // Keeps the lookup's exception, so later failing calls report it
                                // instead of the default TIME_NOT_AVAILABLE one.
                                noTimeResponse = DatResponse(
                                    asdkException = exception as ASDKException? ?: noTimeResponse.asdkException)
                                hasTime = false
                            } else {
                                hasTime = true
                            }
                        }
                    }
                }
            }
            hasTime
        }
    }

    /**
     * Built from this agent's clientId, environment and transId. Its runTimeData.datPrefs is the
     * store that clearAllDats empties.
     */
    internal var datRepo: DatRepository =
        DatRepository(RunTimeData(clientId, environment, transId))

    override suspend fun getLDat(): DatResponse {
        if (!isDeviceTimeValid()) {
            return noTimeResponse
        } else {
            return datRepo.getLorEDat(DATType.LDat)
        }
    }

    override suspend fun getEDat(): DatResponse {
        if (!isDeviceTimeValid()) {
            return noTimeResponse
        } else {
            return datRepo.getLorEDat(DATType.EDat)
        }
    }

    override suspend fun getDat(akaPreference: Boolean): DatResponse {
        if (!isDeviceTimeValid()) {
            return noTimeResponse
        } else {
            return when (akaPreference) {
                false -> {
                    datRepo.getDat()
                }
                true -> {
                    datRepo.getDatWithAKAPreference()
                }
            }
        }
    }

    override fun clearAllDats() {
        // Does not wait for the time check, so stored DATs can be cleared even while time is
        // unavailable.
        datRepo.runTimeData.datPrefs.clearAllDats()
    }

    /**
     * Returns the AKA-DAT once the device time is known to be valid.
     */
    override suspend fun getAKADat(forceFetch: Boolean): DatResponse {
        if (!isDeviceTimeValid()) {
            return noTimeResponse
        } else {
            return datRepo.getAKADat(forceFetch)
        }
    }

    override suspend fun getNetworkAuthenticationToken(networkAuthRequestConfig: NetworkAuthRequestConfig): NetworkAuthResponse {
        if (!isDeviceTimeValid()) {
            // Only the exception is carried over, because this method returns a
            // NetworkAuthResponse rather than a DatResponse.
            return NetworkAuthResponse(exception = noTimeResponse.asdkException)
        } else {
            networkAuthRequestConfig.apply {
                // Adds this agent's clientId only when the key is absent, so a client_id already
                // in the map is kept. The caller's own map is changed in place.
                if (!this.oauthParams.containsKey("client_id")) this.oauthParams["client_id"] =
                    clientId
            }
            // Any language other than "en" selects the Spanish locale
            val networkAuthRunTimeData = NetworkAuthRunTimeData(networkAuthRequestConfig,
                environment,
                transId,
                if (networkAuthRequestConfig.oauthParams["language"] as String? != null
                    && networkAuthRequestConfig.oauthParams["language"] as String != "en") AppLocale.SPANISH.id
                else AppLocale.ENGLISH.id)
            // A new repository is built for each call, so nothing is held between token requests.
            val networkAuthRepository = NetworkAuthRepository(networkAuthRunTimeData)
            return networkAuthRepository.getNetworkAuthenticationToken()
        }
    }
}
