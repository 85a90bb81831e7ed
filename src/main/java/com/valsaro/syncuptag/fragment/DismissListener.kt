/*
 * Single no-argument callback, onDismissed, for a dismissal event.
 */
package com.valsaro.syncuptag.fragment

interface DismissListener {

  fun onDismissed()
}
