/*
 * Callback contract with one handler for accept and one for decline.
 */
package com.valsaro.syncuptag.fragment

interface ConfirmationListener {
  fun onAccept()
  fun onDecline()
}
