package com.valsaro.commonssdk.utils

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser

/**
 * This text as indented JSON for logs; text that is not JSON is returned unchanged.
 */
fun String.prettyPrintJson(): String =
    try {
        GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create()
            .toJson(JsonParser.parseString(this))
    } catch (e: Exception) {
        this
    }
