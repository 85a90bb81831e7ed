package com.valsaro.commonssdk.models

/** One HTTP request of the SDK: where it goes, its headers and its body text. */
data class GeneralRequest(
    val url: String,
    val headers: Map<String, String>?,
    val body: String?
)
