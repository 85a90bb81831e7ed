package com.valsaro.syncuptag.adapter

import androidx.recyclerview.widget.DiffUtil

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Invitation

object InviteDiffCallback : DiffUtil.ItemCallback<Invitation>() {
    override fun areItemsTheSame(oldItem: Invitation, newItem: Invitation): Boolean {
        // Only inviteId decides identity. Equal inviteId with unequal contents is redrawn in place, not
        // reinserted.
        return oldItem.inviteId == newItem.inviteId
    }

    override fun areContentsTheSame(oldItem: Invitation, newItem: Invitation): Boolean {
        return oldItem == newItem
    }
}
