package com.valsaro.commonssdk.utils

/**
 * Carries the result of a sign-in step (an access token or auth code response) to its listener.
 */
class ResultHolder<T>(val value: T?) {
    /** The same as [value]. */
    fun getResult(): T? = value
}
