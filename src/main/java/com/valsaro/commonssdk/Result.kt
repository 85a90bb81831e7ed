/*
 * Models an outcome as success data, error data, a caught exception or a loading marker, with a
 * readable text form for each.
 */
package com.valsaro.commonssdk

import androidx.annotation.Keep
import com.valsaro.exceptionhandlersdk.exception.ASDKException

@Keep
sealed class Result<out R> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error<out T>(val data: T) : Result<T>()
    data class ExceptionError(val exception: Exception) : Result<Nothing>()
    object Loading : Result<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success -> "Success[data=$data]"
            is Error -> "Error $data"
            is ExceptionError -> {
                // For an ASDKException only its cause is printed, not the exception itself.
                if (exception is ASDKException) {
                    "Error[ASDKException=[${exception.cause}]]"
                } else {
                    "Error[exception=$exception]"
                }
            }
            Loading -> "Loading"
        }
    }
}
