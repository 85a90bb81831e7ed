/*
 * Two no-argument callbacks, onConfirm and onConfirmLast, for an implementer to handle.
 */
package com.valsaro.syncuptag.fragment

interface ConfirmDialogListener {
  fun onConfirm()

  fun onConfirmLast()
}
