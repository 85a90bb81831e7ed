package com.valsaro.commonssdk.models

/** The answer to a [GeneralRequest]: its body text and HTTP status. */
data class ApiResponse(val responseData: Any?, val status: Any?)
