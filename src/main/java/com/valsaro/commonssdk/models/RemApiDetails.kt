package com.valsaro.commonssdk.models

/** What a session action records about one API call of a flow. */
data class RemApiDetails(
    val request: GeneralRequest,
    val response: ApiResponse,
    val apiProvider: String,
    val apiStartTime: Long,
    val apiEndTime: Long,
    val flowName: String
)
