/*
 * Shows a fixed list of nine preset tag types, built once from string resources through the
 * constructor's context, and marks which one is selected. onBindViewHolder binds each
 * PresetTagTypeItem and its selected state to the cell. A tap hands the item at that position to
 * PresetTagSelectionListener.
 */
package com.valsaro.syncuptag.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PresetTagTypeCellBinding
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.fragment.PresetTagSelectionListener
import com.valsaro.syncuptag.model.PresetTagTypeItem

class PresetTagTypeAdapter(
    private val context: Context,
    private val listener: PresetTagSelectionListener,
    private val deviceType: String?
) : RecyclerView.Adapter<PresetTagTypeAdapter.PresetTagViewHolder>() {

    private val clickListener = listener

    /**
     * Strings are resolved once here, so a locale change only shows up in a newly built adapter.
     */
    val items = arrayListOf(
        PresetTagTypeItem("ic_tag_type_backpack_small_green_icon", context.getString(R.string.key_type_backpack), "Backpack"),
        PresetTagTypeItem("ic_tag_type_bicycle_small_gray_icon", context.getString(R.string.key_type_bicycle), "Bicycle"),
        PresetTagTypeItem("ic_tag_type_work_bag_small_blue_icon", context.getString(R.string.key_type_work_bag), "Work Bag"),
        PresetTagTypeItem("ic_tag_type_gym_bag_small_yellow_icon", context.getString(R.string.key_type_gym_bag), "Gym Bag"),
        PresetTagTypeItem("ic_tag_type_luggage_small_orange_icon", context.getString(R.string.key_type_luggage), "Luggage"),
        PresetTagTypeItem("ic_tag_type_lunch_box_small_green_icon", context.getString(R.string.key_type_lunch_box), "Lunch Box"),
        PresetTagTypeItem("ic_tag_type_car_small_gray_icon", context.getString(R.string.key_type_motor_vehicle), "Car"),
        PresetTagTypeItem("ic_tag_type_dog_small_golden_icon", context.getString(R.string.key_type_pet), "Pet"),
        PresetTagTypeItem("ic_tag_type_other_small_icon", context.getString(R.string.key_type_other), "Other")
    )


    private fun onItemClick(position: Int, view: View) {
        clickListener.onPresetTagSelected(items[position])
    }

    inner class PresetTagViewHolder(
        itemViewBinding: PresetTagTypeCellBinding
    ) : RecyclerView.ViewHolder(itemViewBinding.root) {
        val binding = itemViewBinding

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PresetTagViewHolder {
        val binding = DataBindingUtil.inflate<PresetTagTypeCellBinding>(
            LayoutInflater.from(parent.context),
            R.layout.preset_tag_type_item,
            parent,
            false
        )
        return PresetTagViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PresetTagViewHolder, position: Int) {
        holder.binding.setTagType(items[position])
        // A non-empty deviceType decides the selection. For example, a null or empty deviceType
        // selects whichever entry's type equals the key_type_other string. A deviceType that
        // matches no type leaves every cell unselected.
        if (deviceType != null && deviceType.isNotEmpty()) {
            holder.binding.setSelectedState(items[position].type == deviceType)
        } else {
            holder.binding.setSelectedState(items[position].type == context.getString(R.string.key_type_other))
        }
        // The listener captures the position given to this bind, and onItemClick reads items at
        // that index.
        holder.binding.root.setOnClickListener {
            onItemClick(position, it)
        }

    }

    /**
     * Nine unless items is changed from outside, since the list is public and mutable.
     */
    override fun getItemCount(): Int {
        return items.size
    }
}
