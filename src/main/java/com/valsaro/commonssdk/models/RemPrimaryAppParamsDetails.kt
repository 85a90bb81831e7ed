package com.valsaro.commonssdk.models

/**
 * What a flow's report starts from: the flow's name, the component running it and the OAuth
 * parameters it was started with.
 */
data class RemPrimaryAppParamsDetails(
    val flowName: String,
    val flowComponent: String,
    val OAuthParams: Map<String, String>
)
