/*
 * Shows a list of invitations in a RecyclerView and forwards taps on each row to an
 * InvitationListener. ListAdapter holds the list. onBindViewHolder picks each row's subtitle,
 * visible views and icon from sharingType and compactMode, and formatExpiry builds the title for
 * pending rows. Each bind installs three click handlers that pass the row's invitation to the
 * listener. sharingType must be set before the first row is bound.
 */
package com.valsaro.syncuptag.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.databinding.ItemRowBinding
import app.geo.CodeUtils

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Invitation
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.enums.DeviceSharingType
import com.valsaro.syncuptag.fragment.InvitationListener

import java.util.Date

/**
 * Rows are diffed by InviteDiffCallback. How each row looks depends on sharingType and compactMode.
 */
class InvitationAdapter(
    private val listener: InvitationListener,
    private val context: Context
) : ListAdapter<Invitation, InvitationAdapter.InvitationViewHolder>(InviteDiffCallback) {

    /**
     * Must be assigned before the first bind, because reading an unassigned lateinit throws
     * UninitializedPropertyAccessException. It is read for every row, so all rows of one adapter
     * share one mode.
     */
    lateinit var sharingType: DeviceSharingType

    /**
     * Takes effect only on rows bound afterwards, because setting it does not trigger a rebind.
     */
    var compactMode = false

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): InvitationViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself.
        val binding = DataBindingUtil.inflate<ItemRowBinding>(
            LayoutInflater.from(parent.context),
            R.layout.list_item_device_sharing_with,
            parent,
            false
        )
        return InvitationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: InvitationViewHolder, position: Int) {
        val item = getItem(position)
        // This is reset first because holders are recycled. The compact EXPIRED branch and the
        // final else branch hide the icon, so a row reused from one of them would otherwise stay
        // hidden.
        holder.binding.iconImage.visibility = View.VISIBLE
        when (sharingType) {
            DeviceSharingType.PENDING -> {
                // Only pending rows fill and show titleText, and every other branch below hides
                // it, so stale text from a recycled row is never visible.
                holder.binding.titleText.text = formatExpiry(item)
                // The elvis applies to the else branch only. "TRACKER" replaces a null in
                // non-compact mode, while compact mode shows the permission name as it is.
                holder.binding.subtitleText.text = if (compactMode) item.accessPermissions?.name else item.accessPermissions?.entities?.firstOrNull()?.name ?: "TRACKER"
            }
            DeviceSharingType.EXPIRED -> {
                holder.binding.subtitleText.text = if (compactMode) item.accessPermissions?.name else item.accessPermissions?.entities?.firstOrNull()?.name ?: "TRACKER"
            }
            DeviceSharingType.TRACKERS_CURRENTLY_SHARING, DeviceSharingType.AVAILABLE_TRACKERS_TO_SHARE -> {
                holder.binding.subtitleText.text = item.accessPermissions?.name
            }
            else -> {
                // SHARING_TRACKERS_WITH and any type not named above show the first entity name.
                // They fall back to "TRACKER" when a link in the chain is null or entities is
                // empty.
                holder.binding.subtitleText.text = item.accessPermissions?.entities?.firstOrNull()?.name ?: "TRACKER"
            }
        }
        // Each branch sets every toggled view, since a recycled holder keeps whatever visibility
        // its previous row had.
        if (sharingType == DeviceSharingType.PENDING) {
            holder.binding.titleText.visibility = View.VISIBLE
            holder.binding.valueText.visibility = View.VISIBLE
            holder.binding.arrowImage.visibility = View.VISIBLE
            holder.binding.actionText.visibility = View.GONE
            holder.binding.iconImage.setImageResource(R.drawable.ic_pending)
        } else if (sharingType == DeviceSharingType.EXPIRED) {
            holder.binding.titleText.visibility = View.GONE
            holder.binding.valueText.visibility = View.VISIBLE
            holder.binding.arrowImage.visibility = View.VISIBLE
            holder.binding.actionText.visibility = View.GONE
            if (compactMode){
                holder.binding.iconImage.visibility = View.GONE
            }else{
                holder.binding.iconImage.visibility = View.VISIBLE
                holder.binding.iconImage.setImageResource(R.drawable.ic_pending)
            }
        } else if (sharingType == DeviceSharingType.SHARING_TRACKERS_WITH) {
            holder.binding.titleText.visibility = View.GONE
            holder.binding.valueText.visibility = View.GONE
            holder.binding.arrowImage.visibility = View.GONE
            holder.binding.actionText.visibility = View.VISIBLE
            holder.binding.iconImage.setImageResource(R.drawable.ic_accepted)
        } else {
            holder.binding.titleText.visibility = View.GONE
            holder.binding.valueText.visibility = View.GONE
            holder.binding.arrowImage.visibility = View.GONE
            holder.binding.actionText.visibility = View.VISIBLE
            holder.binding.iconImage.visibility = View.GONE

        }
        // Listeners are replaced on every bind, so each closure holds this position's item and not
        // one from an earlier use of the holder. actionText calls onInvitationAccepted, valueText
        // calls onInvitationRemoved, and arrowImage calls onInvitationDeclined.
        holder.binding.actionText.setOnClickListener { view ->
            onResendClick(this, item, view)
        }
        holder.binding.valueText.setOnClickListener { view ->
            onCancelClick(this, item, view)
        }
        holder.binding.arrowImage.setOnClickListener { view ->
            onDeleteClick(this, item, view)
        }

        // hide divider from last item
        if (position == itemCount - 1) {
            holder.binding.divider.visibility = View.GONE
        } else {
            // This resets the divider on a recycled holder that was the last row before.
            holder.binding.divider.visibility = View.VISIBLE
        }
    }

    // format the expiry date of invitation
    private fun formatExpiry(trackerInvitation: Invitation): String {

        // A null expiresAt, or any exception from the date helpers or the resource lookups, falls
        // through to the "expires soon" text.
        try {

            val endDate: Date? = trackerInvitation.expiresAt

            if (endDate != null) {
                val daysLeftText = CodeUtils.daysLeftText(
                    endDate
                )
                val isSoon = CodeUtils.isExpiringSoon(
                    endDate
                )

                // For example, daysLeftText "5" gives Invite_expires_days filled with "5". Empty,
                // "0" and "1" go to the else branch. That branch returns the soon text if
                // isExpiringSoon is true, and otherwise Invite_expires_day filled with that same
                // text.
                return if (daysLeftText.isNotEmpty() && daysLeftText != "0" && daysLeftText != "1") {
                    context.resources.getString(
                        R.string.Invite_expires_days, daysLeftText
                    )
                } else {
                    if (isSoon) {
                        context.resources.getString(R.string.Invite_expires_soon)
                    } else {
                        context.resources.getString(
                            R.string.Invite_expires_day, daysLeftText
                        )
                    }
                }
            }

        } catch (e: Exception) {
        }
        return context.resources.getString(R.string.Invite_expires_soon)

    }

    private fun onResendClick(adapter: InvitationAdapter, invitation: Invitation, view: View) {
        adapter.listener.onInvitationAccepted(invitation)
    }

    private fun onCancelClick(adapter: InvitationAdapter, invitation: Invitation, view: View) {
        adapter.listener.onInvitationRemoved(invitation)
    }

    private fun onDeleteClick(adapter: InvitationAdapter, invitation: Invitation, view: View) {
        adapter.listener.onInvitationDeclined(invitation)
    }

    inner class InvitationViewHolder(
        val binding: ItemRowBinding
    ) : RecyclerView.ViewHolder(binding.root)

}
