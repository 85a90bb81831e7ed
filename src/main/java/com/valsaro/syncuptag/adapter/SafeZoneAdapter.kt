/*
 * Builds a mixed safe-zone list in one RecyclerView, where each SafeZoneItem's type number picks
 * both the layout and the holder class. The list holds headers, empty-state notices, an add
 * button, a page loader and the zone rows, and new lists are diffed by SafeZoneDiffCallback
 * through ListAdapter. Binding dispatches on the holder's class. Zone rows fill their name,
 * address and switch state from the item's GeofenceResponse, and they send taps and switch clicks
 * to the GeofenceActionListener. Header, loader and notice rows are static and get no binding.
 */
package com.valsaro.syncuptag.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.GeofenceResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.Status
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.fragment.GeofenceActionListener
import com.valsaro.syncuptag.viewmodel.GeofenceViewModel
import app.databinding.GeofenceBinding as ListItemSafeZonesBinding
import app.databinding.ButtonOnlyBinding as SafeZoneAdaperAddVbBinding
import app.databinding.IconRowBinding as SafeZoneAdaperGuestVbHeaderBinding
import app.databinding.TagListItemBinding as SafeZoneAdaperNoDeviceAddedBinding
import app.databinding.SingleTextBinding as SafeZoneAdaperNoVbBinding
import app.databinding.TwoLabelBinding as SafeZoneAdaperVbHeaderBinding
import app.databinding.ImageGuidelineBinding as SafeZoneAdapterNoVbBinding
import app.databinding.SafeZonePageLoaderBinding

class SafeZoneAdapter(private val listener: GeofenceActionListener, private val safeZoneViewModel: GeofenceViewModel) :
    ListAdapter<SafeZoneItem, RecyclerView.ViewHolder>(SafeZoneDiffCallback) {
    /**
     * The item's type becomes the view type, so it should be one of the values handled in
     * onCreateViewHolder. An unknown value falls back to an owner zone row.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).type
    }

    private fun bindAddVbHolder(holder: AddVbHolder, position: Int) {
        // The listener is handed to the add row's layout as a binding variable, and nothing else
        // is set here.
        holder.binding.setFragment(listener)
    }

    private fun bindOwnerSafeZone(holder: OwnerSafeZoneHolder, position: Int) {
        // Zone rows carry a GeofenceResponse. When it is null, nothing below runs and the row
        // keeps whatever its previous bind set.
        val safeZoneItem = getItem(position).item
        safeZoneItem?.let {
            holder.binding.setGeofence(safeZoneItem)
            // Owner rows bind with enabled set to true and guest rows with false. Both still
            // attach the same kinds of click and switch handlers.
            holder.binding.setEnabled(true)

            holder.binding.safeZoneNameText.text = safeZoneItem.name
            holder.binding.notificationText.text = safeZoneItem.address

            holder.binding.root.setOnClickListener {
                onOwnerSafeZoneClick(safeZoneItem, it)
            }

            // Setting isChecked here does not reach the handler below, which listens for clicks
            // rather than checked changes.
            holder.binding.enableSwitch.isChecked = safeZoneItem.status == Status.ACTIVE
            holder.binding.enableSwitch.setOnClickListener {
                onOwnerSafeZoneToggle(safeZoneItem, holder, it)
            }
        }
    }

    private fun onOwnerSafeZoneClick(safeZoneItem: GeofenceResponse, view: View) {
        listener.onGeofenceSelected(safeZoneItem)
    }

    private fun onOwnerSafeZoneToggle(safeZoneItem: GeofenceResponse, holder: OwnerSafeZoneHolder, view: View) {
        // Reads the switch after the click has toggled it. For example, an active zone clicked off
        // reports false, while the item passed still holds its old status.
        listener.onGeofenceUpdated(safeZoneItem, holder.binding.enableSwitch.isChecked)
    }

    private fun bindNoDeviceHolder(holder: NoDeviceHolder, position: Int) {
        // Only the learn-more button is wired, and a tap on it is reported through
        // onGeofenceLoadFailed.
        holder.binding.vbNotificationButtonLearnMore.setOnClickListener(::onNoDeviceAddClick)
    }

    private fun onNoDeviceAddClick(view: View) {
        listener.onGeofenceLoadFailed()
    }

    private fun bindGuestSafeZone(holder: GuestSafeZoneHolder, position: Int) {
        val safeZoneItem = getItem(position).item
        safeZoneItem?.let {
            holder.binding.setGeofence(safeZoneItem)
            // Same as the owner bind, except that the binding's enabled flag is false.
            holder.binding.setEnabled(false)

            holder.binding.safeZoneNameText.text = safeZoneItem.name
            holder.binding.notificationText.text = safeZoneItem.address

            holder.binding.root.setOnClickListener {
                onGuestSafeZoneClick(safeZoneItem, it)
            }

            holder.binding.enableSwitch.isChecked = safeZoneItem.status == Status.ACTIVE
            holder.binding.enableSwitch.setOnClickListener {
                onGuestSafeZoneToggle(safeZoneItem, holder, it)
            }
        }
    }

    private fun onGuestSafeZoneClick(safeZoneItem: GeofenceResponse, view: View) {
        listener.onGeofenceSelected(safeZoneItem)
    }

    private fun onGuestSafeZoneToggle(safeZoneItem: GeofenceResponse, holder: GuestSafeZoneHolder, view: View) {
        // Reports the same way as the owner toggle, so guest switch clicks also reach
        // onGeofenceUpdated.
        listener.onGeofenceUpdated(safeZoneItem, holder.binding.enableSwitch.isChecked)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders for types 2, 3, 6, 8 and 9 match no branch, so those rows are shown exactly as
        // inflated.
        when (holder) {
            is AddVbHolder -> bindAddVbHolder(holder, position)
            is OwnerSafeZoneHolder -> bindOwnerSafeZone(holder, position)
            is NoDeviceHolder -> bindNoDeviceHolder(holder, position)
            is GuestSafeZoneHolder -> bindGuestSafeZone(holder, position)
            else -> {
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type values are the ones carried by SafeZoneItem.type
        return when (viewType) {
            2 -> {
                val binding: SafeZoneAdaperVbHeaderBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.safe_zone_adaper_vb_header, parent, false
                )
                VbHeaderHolder(binding)
            }
            3 -> {
                val binding: SafeZoneAdaperNoVbBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.safe_zone_adaper_no_vb, parent, false
                )
                NoVbHeaderHolder(binding)
            }
            // Types 4 and 7 inflate the same layout. The holder class alone decides whether the
            // owner or the guest bind method runs: 4 are the account's own zones, 7 shared ones.
            4 -> {
                val binding: ListItemSafeZonesBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.list_item_safe_zones, parent, false
                )
                OwnerSafeZoneHolder(binding)
            }
            5 -> {
                val binding: SafeZoneAdaperAddVbBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.safe_zone_adaper_add_vb, parent, false
                )
                AddVbHolder(binding)
            }
            6 -> {
                val binding: SafeZoneAdaperGuestVbHeaderBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.safe_zone_adaper_guest_vb_header, parent, false
                )
                GuestVbHeaderHolder(binding)
            }
            7 -> {
                val binding: ListItemSafeZonesBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.list_item_safe_zones, parent, false
                )
                GuestSafeZoneHolder(binding)
            }
            1 -> {
                val binding: SafeZoneAdaperNoDeviceAddedBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.safe_zone_adaper_no_device_added, parent, false
                )
                NoDeviceHolder(binding)
            }
            // The page loader row is static, so showing or removing it means submitting a list
            // with or without a type 8 item.
            8 -> {
                val binding: SafeZonePageLoaderBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.safe_zone_page_loader, parent, false
                )
                PageLoaderHolder(binding)
            }
            9 -> {
                val binding: SafeZoneAdapterNoVbBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.safe_zone_adapter_no_vb, parent, false
                )
                SafeZoneNoVbHolder(binding)
            }
            else -> {

                // Any type outside 1 to 9 lands here and is bound as an owner zone row using its
                // item's data.
                val binding: ListItemSafeZonesBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.list_item_safe_zones, parent, false
                )
                OwnerSafeZoneHolder(binding)
            }
        }
    }

    /**
     * Holders with a private binding, such as this one, get no bind step. Only the four holders
     * that expose their binding are filled in onBindViewHolder.
     */
    inner class SafeZoneNoVbHolder(private val binding: SafeZoneAdapterNoVbBinding) : RecyclerView.ViewHolder(binding.root)

    inner class VbHeaderHolder(private val binding: SafeZoneAdaperVbHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class AddVbHolder(val binding: SafeZoneAdaperAddVbBinding) : RecyclerView.ViewHolder(binding.root)

    inner class NoVbHeaderHolder(private val binding: SafeZoneAdaperNoVbBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class PageLoaderHolder(private val binding: SafeZonePageLoaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class GuestVbHeaderHolder(private val binding: SafeZoneAdaperGuestVbHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class OwnerSafeZoneHolder(val binding: ListItemSafeZonesBinding) : RecyclerView.ViewHolder(binding.root)

    inner class GuestSafeZoneHolder(val binding: ListItemSafeZonesBinding) : RecyclerView.ViewHolder(binding.root)

    inner class NoDeviceHolder(val binding: SafeZoneAdaperNoDeviceAddedBinding) :
        RecyclerView.ViewHolder(binding.root)


}
