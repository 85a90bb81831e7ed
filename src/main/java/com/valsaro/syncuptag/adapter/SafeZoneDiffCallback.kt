/*
 * Diffs SafeZoneItem rows by geofence id for identity and by geofence equality for contents,
 * ignoring type; two null items count as the same row.
 */
package com.valsaro.syncuptag.adapter

import androidx.recyclerview.widget.DiffUtil

internal object SafeZoneDiffCallback : DiffUtil.ItemCallback<SafeZoneItem>() {

    override fun areContentsTheSame(oldItem: SafeZoneItem, newItem: SafeZoneItem): Boolean {
        return oldItem.item == newItem.item
    }

    override fun areItemsTheSame(oldItem: SafeZoneItem, newItem: SafeZoneItem): Boolean {
        return oldItem.item?.id == newItem.item?.id
    }

}
