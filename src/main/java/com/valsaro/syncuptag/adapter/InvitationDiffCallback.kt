/*
 * Tells the list differ that two invitation groups are the same row when their names match, and
 * that the row is unchanged when the groups are equal as a whole.
 */
package com.valsaro.syncuptag.adapter

import androidx.recyclerview.widget.DiffUtil
import com.valsaro.syncuptag.model.InvitationGroupViewModel

object InvitationDiffCallback : DiffUtil.ItemCallback<InvitationGroupViewModel>() {

    override fun areItemsTheSame(oldItem: InvitationGroupViewModel, newItem: InvitationGroupViewModel): Boolean {
        return oldItem.name == newItem.name
    }

    override fun areContentsTheSame(oldItem: InvitationGroupViewModel, newItem: InvitationGroupViewModel): Boolean {
        return oldItem == newItem
    }

}
