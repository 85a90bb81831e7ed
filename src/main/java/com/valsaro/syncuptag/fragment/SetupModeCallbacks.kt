/*
 * Declares the retry, cancel and done callbacks that an implementer must handle.
 */
package com.valsaro.syncuptag.fragment

interface SetupModeCallbacks {
  fun onRetry()

  fun onCancel()

  fun onDone()
}
