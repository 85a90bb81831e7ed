/*
 * Carries the LinkedHashMap<String, Any?> type that Gson needs to read JSON into an ordered map.
 */
package com.valsaro.commonssdk.utils

import com.google.gson.reflect.TypeToken

class StringObjectMapTypeToken : TypeToken<LinkedHashMap<String, Any?>>()
