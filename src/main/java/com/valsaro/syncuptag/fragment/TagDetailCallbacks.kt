/*
 * Declares three argument-free hooks: cancel, retry, complete.
 */
package com.valsaro.syncuptag.fragment

interface TagDetailCallbacks {
    fun onCancel()
    fun onRetry()
    fun onComplete()
}
