package com.valsaro.exceptionhandlersdk.utils

import android.annotation.SuppressLint
import android.content.Context

/**
 * Holds the application context for SDK code that has no other way to reach one. It is set once,
 * from the first context passed to [initializeContextIfNeeded].
 */
@SuppressLint("StaticFieldLeak")
object AsdkContextProvider {
    private var appContext: Context? = null

    @JvmStatic
    val context: Context
        @JvmName("contextValue") get() = appContext ?: throw IllegalStateException("AsdkContextProvider has no context yet")

    /** [context], under the name Java and some Kotlin callers use. */
    @JvmStatic
    fun getContext(): Context = context

    @JvmStatic
    fun initializeContextIfNeeded(context: Context?) {
        if (appContext == null && context != null) {
            appContext = context.applicationContext ?: context
        }
    }
}
