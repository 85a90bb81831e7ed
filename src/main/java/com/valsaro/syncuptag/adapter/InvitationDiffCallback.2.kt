package com.valsaro.syncuptag.adapter

import androidx.recyclerview.widget.DiffUtil

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Invitation

object InvitationDiffCallback : DiffUtil.ItemCallback<Invitation>() {
    override fun areItemsTheSame(oldItem: Invitation, newItem: Invitation): Boolean {
        // Only e() decides identity. Equal e() with unequal contents is redrawn in place, not
        // reinserted.
        return oldItem.e() == newItem.e()
    }

    override fun areContentsTheSame(oldItem: Invitation, newItem: Invitation): Boolean {
        return oldItem == newItem
    }
}
