/*
 * Callback contract for done, back, retry, skip and dismiss actions.
 */
package com.valsaro.syncuptag.fragment

interface NavigationListener {
  fun onDone()
  fun onBack()
  fun onRetry()
  fun onSkip()
  fun onDismiss()
}
