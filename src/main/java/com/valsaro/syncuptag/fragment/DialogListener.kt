/*
 * Callback for a dialog closing; its single method takes no arguments.
 */
package com.valsaro.syncuptag.fragment

interface DialogListener {

  fun onDialogClosed()
}
