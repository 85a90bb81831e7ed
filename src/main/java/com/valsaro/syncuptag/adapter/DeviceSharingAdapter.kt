/*
 * Shows invitation groups as named rows. Each row's badge and text margin depend on one listing
 * mode held by the whole adapter, not by each row. List updates go through ListAdapter, which
 * diffs old and new lists with InvitationDiffCallback. A tap on a row hands its group and the
 * current mode to the listener.
 */
package com.valsaro.syncuptag.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.enums.DeviceSharingType
import com.valsaro.syncuptag.fragment.DeviceSharingTypeListener
import com.valsaro.syncuptag.model.InvitationGroupViewModel
import app.databinding.AvatarBinding

class DeviceSharingAdapter(private val listener: DeviceSharingTypeListener) :
    ListAdapter<InvitationGroupViewModel, DeviceSharingAdapter.DeviceSharingHolder>(InvitationDiffCallback){
    /**
     * Must be assigned before the first bind, because reading it earlier throws. Changing it does
     * not rebind rows already on screen.
     */
    lateinit var type: DeviceSharingType
    override fun onBindViewHolder(holder: DeviceSharingHolder, position: Int) {
        val trackerInvitation =  getItem(position)
        holder.itemViewBinding.nameText.text = trackerInvitation.name
        // Reset first, because a recycled row may have had its badge hidden by the
        // available-to-share case.
        holder.itemViewBinding.badgeImage.visibility = View.VISIBLE
        when(type){
            DeviceSharingType.AVAILABLE_TRACKERS_TO_SHARE ->{
                holder.itemViewBinding.badgeImage.visibility = View.GONE
                holder.itemViewBinding.nameText.apply {
                    // Only this case sets the start margin. The cast assumes the name text sits in
                    // a ConstraintLayout.
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                        marginStart =
                            holder.itemViewBinding.root.context.resources.getDimension(R.dimen._13sdp)
                                .toInt()

                    }
                }
            }
            DeviceSharingType.TRACKERS_CURRENTLY_SHARING -> {
                holder.itemViewBinding.badgeImage.setImageResource(R.drawable.ic_profile)
            }
            DeviceSharingType.SHARING_TRACKERS_WITH -> {
                holder.itemViewBinding.badgeImage.setImageResource(R.drawable.ic_accepted)

            }
            else ->{
                holder.itemViewBinding.badgeImage.setImageResource(R.drawable.ic_pending)
            }
        }
        holder.itemViewBinding.root.setOnClickListener{
            // type is read when the tap happens, so the listener receives a mode set after
            // binding.
            listener.onDeviceSharingTypeSelected(trackerInvitation,type)
        }

        // Hides the divider under the last row only, for example index 2 of 3 items.
        if (position == super.getItemCount() - 1) {
            holder.itemViewBinding.divider.visibility = View.GONE
        } else {
            holder.itemViewBinding.divider.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceSharingHolder {
        val binding: AvatarBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.list_item_device_sharing,
            parent,
            false
        )
        return DeviceSharingHolder(binding)
    }

    inner class DeviceSharingHolder(val itemViewBinding: AvatarBinding) : RecyclerView.ViewHolder(itemViewBinding.root)

}
