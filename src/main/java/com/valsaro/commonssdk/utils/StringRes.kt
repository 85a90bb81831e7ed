package com.valsaro.commonssdk.utils

import com.valsaro.exceptionhandlersdk.utils.AsdkContextProvider

/**
 * The string resource [resId] of the app the SDK runs in, or [default] when the SDK has no context
 * yet or the app holds no such string.
 */
fun getStringRes(default: String, resId: Int): String =
    try {
        AsdkContextProvider.context.getString(resId)
    } catch (e: Exception) {
        default
    }
