/*
 * Receives the outcome of a token request, either success or failure.
 */
package com.valsaro.ras.web

import com.valsaro.commonssdk.utils.ResultHolder

interface ResponseListener {
    fun onSuccess(tokenResponse: ResultHolder<*>)
    fun onError(ex: Exception)
}
