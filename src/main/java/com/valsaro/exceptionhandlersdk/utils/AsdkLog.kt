package com.valsaro.exceptionhandlersdk.utils

import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

/**
 * The SDK layer's log facade over Timber, under the tag "ASDK". Messages with arguments are
 * formatted the way Timber formats them (String.format).
 */
object AsdkLog {
    private const val TAG = "ASDK"

    /** Whether debug details (request dumps, pretty JSON) should be produced. */
    @JvmStatic
    var debug: Boolean = true

    @JvmStatic
    fun isDebug(): Boolean = debug

    @JvmStatic
    fun v(message: String?, vararg args: Any?) = Timber.tag(TAG).v(message, *args)

    @JvmStatic
    fun v(t: Throwable?, message: String?, vararg args: Any?) = Timber.tag(TAG).v(t, message, *args)

    @JvmStatic
    fun d(message: String?, vararg args: Any?) = Timber.tag(TAG).d(message, *args)

    @JvmStatic
    fun d(t: Throwable?, message: String?, vararg args: Any?) = Timber.tag(TAG).d(t, message, *args)

    @JvmStatic
    fun d(t: Throwable?) = Timber.tag(TAG).d(t)

    @JvmStatic
    fun i(message: String?, vararg args: Any?) = Timber.tag(TAG).i(message, *args)

    @JvmStatic
    fun i(t: Throwable?, message: String?, vararg args: Any?) = Timber.tag(TAG).i(t, message, *args)

    @JvmStatic
    fun w(message: String?, vararg args: Any?) = Timber.tag(TAG).w(message, *args)

    @JvmStatic
    fun w(t: Throwable?, message: String?, vararg args: Any?) = Timber.tag(TAG).w(t, message, *args)

    @JvmStatic
    fun e(message: String?, vararg args: Any?) = Timber.tag(TAG).e(message, *args)

    @JvmStatic
    fun e(t: Throwable?, message: String?, vararg args: Any?) = Timber.tag(TAG).e(t, message, *args)

    @JvmStatic
    fun e(t: Throwable?) = Timber.tag(TAG).e(t)

    /** Logs [json] (a JSON object or array as text, or any object) indented, at debug level. */
    @JvmStatic
    fun dJson(json: Any?) {
        if (!debug) return
        val text = json?.toString() ?: "null"
        val pretty = try {
            val trimmed = text.trim()
            when {
                trimmed.startsWith("{") -> JSONObject(trimmed).toString(2)
                trimmed.startsWith("[") -> JSONArray(trimmed).toString(2)
                else -> text
            }
        } catch (e: Exception) {
            text
        }
        Timber.tag(TAG).d(pretty)
    }
}
