/*
 * Shows a RecyclerView of preset tag icons split by header rows, using the public presetTagItems
 * list, which the adapter itself never fills. A row is a header when its type equals the
 * key_header_type string resource, and every other row is a selectable icon. An icon is drawn as
 * selected when its localAvatarImageName matches that of the view model's selectedItem. Clicking
 * an icon passes its PresetTagTypeItem to the listener.
 */
package com.valsaro.syncuptag.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PresetTagTypeBinding
import app.databinding.TagTypeItemBinding
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.fragment.OnPresetTagTypeSelectedListener
import com.valsaro.syncuptag.model.PresetTagTypeItem
import com.valsaro.syncuptag.viewmodel.TagTypeViewModel
import java.util.ArrayList

class PersonalizedIconAdapter(
    private val context: Context, private val listener: OnPresetTagTypeSelectedListener,
    private val personalizedIconViewModel: TagTypeViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val presetTagItems = ArrayList<PresetTagTypeItem>()
    /**
     * Set in init from the constructor's listener, so it is the same object.
     */
    private val clickListener: OnPresetTagTypeSelectedListener
    private val currentItem: PresetTagTypeItem?
        get() = personalizedIconViewModel.selectedItem

    /**
     * Looks up the item at the position captured when the row was bound.
     */
    private fun handleItemClick(position: Int, view: View?) {
        clickListener.onPresetTagTypeSelected(presetTagItems[position])
    }

    fun isHeaderAt(position: Int): Boolean {
        // Header rows are marked in the data by a type string rather than by a separate item
        // class.
        return presetTagItems[position].type == context.getString(R.string.key_header_type)
    }

    override fun getItemCount(): Int {
        return presetTagItems.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (isHeaderAt(position)) {
            TYPE_HEADER
        } else {
            TYPE_CHIP
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val presetTagTypeItem: PresetTagTypeItem = presetTagItems[i]
        if (holder is ItemViewHolder) {
            holder.itemViewBinding.setTagType(presetTagTypeItem)
            // The lambda captures i from this bind, and it is replaced on every rebind of the
            // holder.
            holder.itemViewBinding.image.setOnClickListener { view: View? ->
                handleItemClick(
                    i,
                    view
                )
            }
            // With no selection, currentItem is null, and an item counts as selected only when its
            // own localAvatarImageName is also null.
            var avatarSelected = false
            if (presetTagTypeItem.localAvatarImageName == currentItem?.localAvatarImageName) {
                avatarSelected = true
            }
            holder.itemViewBinding.setEnabled(avatarSelected)
        } else if (holder is HeaderViewHolder) {
            // Only the header at position 0 hides vvThree. Both branches set visibility because
            // header holders are reused.
            if (i == 0) {
                holder.itemHeaderBinding.vvThree.visibility = View.GONE
            } else {
                holder.itemHeaderBinding.vvThree.visibility = View.VISIBLE
            }
            holder.itemHeaderBinding.setPresetTagType(presetTagTypeItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every view type other than TYPE_CHIP gets a header holder.
        if (viewType == TYPE_CHIP) {
            val binding: TagTypeItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.personalize_icon_item, parent, false
            )
            return ItemViewHolder(binding)
        }
        val binding: PresetTagTypeBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.personalize_icon_header, parent, false
        )
        return HeaderViewHolder(binding)
    }

    inner class ItemViewHolder(val itemViewBinding: TagTypeItemBinding) :
        RecyclerView.ViewHolder(itemViewBinding.root)

    inner class HeaderViewHolder(val itemHeaderBinding: PresetTagTypeBinding) :
        RecyclerView.ViewHolder(itemHeaderBinding.root)

    companion object {
        /**
         * The values only tell the two row kinds apart.
         */
        private const val TYPE_HEADER = 1
        private const val TYPE_CHIP = 2
    }

    /**
     * Runs after the property initializers above, which assign presetTagItems first.
     */
    init {
        clickListener = listener
    }
}
