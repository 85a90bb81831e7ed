/*
 * Shows tags with one checkbox each, built from SelectedTagsListData pairs of a tag and a checked
 * flag, and reports each checkbox tap to the DeviceSelectionListener. The checked flag comes only
 * from the submitted list, and a tap is not stored in it, so the owner must submit a new list for
 * the data to match the screen.
 */
package com.valsaro.syncuptag.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.fragment.DeviceSelectionListener
import com.valsaro.syncuptag.model.TagDeviceDetail

import app.databinding.TagDeviceDetailBinding

class SelectedTagsAdapter(private val fragmentListener: DeviceSelectionListener, private val isPrimaryUser : Boolean) :
    ListAdapter<SelectedTagsAdapter.SelectedTagsListData, SelectedTagsAdapter.SelectedTagViewHolder>
        (SelectedTagsAdapter.SelectedTagsDiffCallback) {
    data class SelectedTagsListData(val tag: TagDeviceDetail, val isChecked: Boolean)

    private val selectedIds = ArrayList<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedTagViewHolder {
        val tagBinding: TagDeviceDetailBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.list_item_tags,
                parent,
                false
            )
        return SelectedTagViewHolder(tagBinding)
    }

    override fun onBindViewHolder(holder: SelectedTagViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.setDeviceDetail(item.tag)
        // This binding variable gets the primary-user flag, the same for every row, not the row's
        // checked state.
        holder.binding.setSelected(isPrimaryUser)
        // Set on every bind so a recycled checkbox does not keep the previous row's tick.
        holder.binding.selectCheckBox.isChecked = item.isChecked
        holder.binding.selectCheckBox.setOnClickListener { onItemClick(item, holder, it) }
    }

    private fun onItemClick(item: SelectedTagsListData, holder: SelectedTagViewHolder, it: View) {
        // Reads the checkbox after the click has already toggled it, so the listener gets the new
        // state rather than item.isChecked.
        callback.onDeviceSelected(item.tag, holder.binding.selectCheckBox.isChecked)
    }

    private object SelectedTagsDiffCallback : DiffUtil.ItemCallback<SelectedTagsListData>() {
        override fun areItemsTheSame(oldItem: SelectedTagsListData, newItem: SelectedTagsListData): Boolean {
            // Rows are matched by tag id; a change in isChecked is a content change, so DiffUtil
            // updates the row in place.
            return oldItem.tag.id == newItem.tag.id
        }

        /**
         * Data-class equality compares both the tag and isChecked, so a checked change rebinds the
         * row.
         */
        override fun areContentsTheSame(oldItem: SelectedTagsListData, newItem: SelectedTagsListData): Boolean {
            return oldItem == newItem
        }
    }

    class SelectedTagViewHolder(val binding: TagDeviceDetailBinding) :
        RecyclerView.ViewHolder(binding.root)

    private val callback = fragmentListener
}
