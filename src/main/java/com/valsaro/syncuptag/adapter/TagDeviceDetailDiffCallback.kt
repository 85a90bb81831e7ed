/*
 * Lets ListAdapter diff TagDeviceDetail rows: id decides identity, and equals decides whether a
 * row with the same id is rebound.
 */
package com.valsaro.syncuptag.adapter

import androidx.recyclerview.widget.DiffUtil

import com.valsaro.syncuptag.model.TagDeviceDetail

object TagDeviceDetailDiffCallback : DiffUtil.ItemCallback<TagDeviceDetail>() {
    override fun areItemsTheSame(oldItem: TagDeviceDetail, newItem: TagDeviceDetail): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: TagDeviceDetail, newItem: TagDeviceDetail): Boolean {
        return oldItem == newItem
    }
}
