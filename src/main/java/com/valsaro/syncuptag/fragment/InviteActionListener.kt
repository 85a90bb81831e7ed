/*
 * Callback pair reporting whether an invite was confirmed or cancelled.
 */
package com.valsaro.syncuptag.fragment

interface InviteActionListener {

  fun onInviteConfirmed()

  fun onInviteCancelled()
}
