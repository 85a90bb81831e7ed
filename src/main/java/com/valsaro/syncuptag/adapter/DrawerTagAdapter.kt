/*
 * Shows a drawer list that mixes section headers and tracker rows in one RecyclerView, letting
 * ListAdapter diff each submitted list with DiffUtil. getItemViewType maps each sealed DrawerItem
 * to a view type (1 for a header, 2 for a tracker), onCreateViewHolder inflates the binding for
 * that type, and onBindViewHolder pairs item and holder by their sealed subtypes before filling
 * the views. Tracker rows pass clicks to the TagDetailListener and take their spinner, offline
 * label and location text from the tag's fields.
 */
package com.valsaro.syncuptag.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.OfflineReason
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.fragment.TagDetailListener
import com.valsaro.syncuptag.model.TagDeviceDetail
import com.valsaro.syncuptag.model.TagWithMotion
import com.valsaro.syncuptag.viewmodel.SharedSetupViewModel

import app.databinding.DeviceDetailBinding
import app.databinding.NotificationHeaderBinding

class DrawerTagAdapter(
    private val activity: FragmentActivity,
    private val listener: TagDetailListener,
    private val viewModel: SharedSetupViewModel
) : ListAdapter<DrawerTagAdapter.DrawerItem, DrawerTagAdapter.DrawerViewHolder>(TagDiffCallback) {

    companion object {
        /**
         * Headers match when they hold the same string resource, and trackers match only when both
         * tag id and motionEnabled agree, so a motion toggle is diffed as one row removed and
         * another inserted rather than changed in place; a header never matches a tracker.
         */
        private val TagDiffCallback = object : DiffUtil.ItemCallback<DrawerItem>() {
            override fun areItemsTheSame(oldItem: DrawerItem, newItem: DrawerItem): Boolean {
                return when {
                    oldItem is DrawerItem.Header && newItem is DrawerItem.Header ->
                        oldItem.text == newItem.text
                    oldItem is DrawerItem.Tracker && newItem is DrawerItem.Tracker ->
                        oldItem.tag.tagData.id == newItem.tag.tagData.id &&
                            oldItem.tag.motionEnabled == newItem.tag.motionEnabled
                    else -> false
                }
            }

            // Uses data-class equality, so a Tracker counts as unchanged only when its
            // TagWithMotion equals the new one under that type's own equals.
            override fun areContentsTheSame(oldItem: DrawerItem, newItem: DrawerItem): Boolean {
                return oldItem == newItem
            }
        }
    }

    sealed class DrawerItem {
        data class Header(@StringRes val text: Int) : DrawerItem()
        data class Tracker(val tag: TagWithMotion) : DrawerItem()
    }

    /**
     * Starts expanded; only this class can swap in another ObservableBoolean, but callers can
     * still change its value through set().
     */
    var expandedState = ObservableBoolean(true)
        private set

    private val tagListener = listener

    /**
     * Binds only when item and holder subtypes agree; a mismatch leaves the row as it was.
     */
    override fun onBindViewHolder(holder: DrawerViewHolder, position: Int) {
        val item = getItem(position)
        if (item is DrawerItem.Tracker && holder is DrawerViewHolder.TagViewHolder) {
            val tag = item.tag.tagData
            holder.binding.setDeviceDetail(tag)
            holder.binding.setViewModel(viewModel)
            // A row is shown as connected when motion is enabled for the tag or the tag itself is
            // selected.
            holder.binding.setConnected(item.tag.motionEnabled || tag.isSelected)
            holder.binding.root.setOnClickListener { tagListener.onTagDrawerItemClick(tag) }
            // A null isFavorite skips the lookup, and the null result then hides the spinner,
            // which shows only for WAITING.
            val liveTrackingState = tag.isFavorite?.let { tag.getLiveTrackingState(it) }
            holder.binding.progressBar.visibility =
                if (liveTrackingState == TagDeviceDetail.LiveTrackingState.WAITING) View.VISIBLE else View.GONE
            // Only the three listed offline reasons show the label, each with its own text; any
            // other value hides it.
            holder.binding.label1.visibility = when (tag.offlineReason) {
                OfflineReason.MANUAL -> {
                    holder.binding.label1.setText(activity.resources.getString(R.string.device_offline_text))
                    View.VISIBLE
                }
                OfflineReason.NO_COMMUNICATION -> {
                    holder.binding.label1.setText(activity.resources.getString(R.string.battery_offline_text))
                    View.VISIBLE
                }
                OfflineReason.THERMAL -> {
                    holder.binding.label1.setText(activity.resources.getString(R.string.overheated))
                    View.VISIBLE
                }
                else -> View.GONE
            }
            // Clears the status when there is no location data, so a recycled row does not keep
            // the previous tag's history text.
            holder.binding.status.text = if (tag.locationData == null) "" else tag.locationHistoryText
        } else if (item is DrawerItem.Header && holder is DrawerViewHolder.HeaderViewHolder) {
            holder.binding.headerText.setText(item.text)
        }
    }

    /**
     * These numbers must match those from getItemViewType; any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DrawerViewHolder = when (viewType) {
        1 -> DrawerViewHolder.HeaderViewHolder(
            DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            com.valsaro.syncuptag.R.layout.list_item_notification_header,
            parent,
            false
        ))
        2 -> DrawerViewHolder.TagViewHolder(
            DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            com.valsaro.syncuptag.R.layout.item_drawer_tag,
            parent,
            false
        ))
        else -> throw IllegalStateException("Invalid view type $viewType")
    }

    /**
     * Exhaustive over the sealed DrawerItem, so a new subtype fails to compile here, and
     * onCreateViewHolder then needs a matching case by hand.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is DrawerItem.Header -> 1
        is DrawerItem.Tracker -> 2
    }

    sealed class DrawerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        class TagViewHolder(val binding: DeviceDetailBinding) : DrawerViewHolder(binding.root)
        class HeaderViewHolder(val binding: NotificationHeaderBinding) : DrawerViewHolder(binding.root)
    }
}
