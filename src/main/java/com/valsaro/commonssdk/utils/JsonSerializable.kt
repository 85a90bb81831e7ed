package com.valsaro.commonssdk.utils

/**
 * Marks a model that is read from and written to JSON (by Gson, through its field names).
 */
interface JsonSerializable
