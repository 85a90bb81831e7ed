/*
 * Reports an outcome: the success flag defaults to false, while the error text and exception
 * default to null.
 */
package com.valsaro.profilesdk.model

import androidx.annotation.Keep
import com.valsaro.exceptionhandlersdk.exception.ASDKException

@Keep
data class ProfileResponse(
    val isSuccess: Boolean = false,
    val errorMessage: String? = null,
    val errorObject: ASDKException? = null
)
