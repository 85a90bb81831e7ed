/*
 * Declares four accessors that each return an InvitationAdapter or null, so every caller must
 * handle a missing adapter.
 */
package com.valsaro.syncuptag.fragment

import com.valsaro.syncuptag.adapter.InvitationAdapter

interface AdapterProvider {
    fun getSharingAdapter(): InvitationAdapter?

    fun getTagAdapter(): InvitationAdapter?

    fun getAlertAdapter(): InvitationAdapter?

    fun getProfileAdapter(): InvitationAdapter?
}
