/*
 * Declares one no-argument callback, onComplete, for an implementer to supply.
 */
package com.valsaro.syncuptag.fragment

interface CompletionCallback {
    fun onComplete()
}
