/*
 * Two-method contract reporting completion or cancellation to an implementer.
 */
package com.valsaro.syncuptag.fragment

interface ResultCallbacks{
  fun onDone()
  fun onCancel()
}
