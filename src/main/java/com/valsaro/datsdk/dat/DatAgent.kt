/*
 * Declares the suspend-based contract for getting DAT responses of several kinds, clearing stored
 * DATs and requesting a network authentication token. Its default arguments leave AKA preference
 * and forced fetching off.
 */
package com.valsaro.datsdk.dat

import androidx.annotation.Keep

import com.valsaro.datsdk.dat.model.DatResponse
import com.valsaro.datsdk.networkauthentication.model.NetworkAuthRequestConfig
import com.valsaro.datsdk.networkauthentication.model.NetworkAuthResponse

@Keep
interface DatAgent {

    suspend fun getLDat(): DatResponse

    suspend fun getEDat(): DatResponse

    suspend fun getDat(akaPreference: Boolean = false): DatResponse

    suspend fun getAKADat(forceFetch: Boolean = false): DatResponse

    fun clearAllDats()

    suspend fun getNetworkAuthenticationToken(networkAuthRequestConfig: NetworkAuthRequestConfig): NetworkAuthResponse
}
