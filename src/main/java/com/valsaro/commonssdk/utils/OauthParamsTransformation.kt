package com.valsaro.commonssdk.utils

import androidx.annotation.Keep
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

object OauthParamsTransformation {

  // this method is defined to build a new map of oauth parameters
  // where the keys are of CamelCase. e.g. source_id to sourceId
  @Keep
  fun snakeToCamelCaseKeyTransform(oauthParams: Map<String, String>): Map<String, String> {
    // ConcurrentHashMap rejects null values, so a null value fails at the !! first.
    val camelCaseOauthParams = ConcurrentHashMap<String, String>()

    for (key in oauthParams.keys) {
      // first, split the key by underscore then join the parts with a capitalized part
      val camelCase = key
        .split('_')
        .joinToString(separator = "") { x -> x.capitalize() }
        .replaceFirstChar { it.titlecase(Locale.getDefault()) } // finally, capitalize the first char.

      camelCaseOauthParams[camelCase] = oauthParams[key]!!
    }

    return camelCaseOauthParams
  }
}
