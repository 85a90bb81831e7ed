/*
 * Declares the callbacks an invitation screen fires for going back, dismissal, and accepting,
 * declining or removing a given Invitation.
 */
package com.valsaro.syncuptag.fragment

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Invitation

/**
 * A listener interface for handling invitations.
 */
interface InvitationListener {
    fun onBackPressed()
    fun onDismiss()
    fun onInvitationAccepted(invitation: Invitation)
    fun onInvitationDeclined(invitation: Invitation)
    fun onInvitationRemoved(invitation: Invitation)
}
