/*
 * Two-method contract for going back or retrying, left to implementers.
 */
package com.valsaro.syncuptag.fragment

interface OnboardingListener {
  fun onBack()
  fun onRetry()
}
