package com.valsaro.exceptionhandlersdk.utils

import android.content.Context
import java.io.File

/**
 * Appends text to a log file named after its owner in the app's files folder ("asdk_logs/NAME.log").
 */
class AsdkFileLogger private constructor(private val file: File) {

    fun appendString(text: String?) {
        if (text == null) return
        try {
            file.appendText(text)
        } catch (e: Exception) {
            AsdkLog.e(e, "AsdkFileLogger: unable to write %s", file.name)
        }
    }

    companion object {
        /** A logger for [name], or null when there is no context or the folder can't be made. */
        @JvmStatic
        fun create(context: Context?, name: String): AsdkFileLogger? {
            if (context == null) return null
            val dir = File(context.filesDir, "asdk_logs")
            if (!dir.exists() && !dir.mkdirs()) return null
            return AsdkFileLogger(File(dir, "$name.log"))
        }
    }
}
