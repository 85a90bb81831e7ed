/*
 * Lists devices whose profile still needs work, with a prompt row for creating a virtual boundary
 * chosen by the device's type string. Each bind first passes the device to the data-bound layout.
 * It then overrides the two text lines and the icon to suit the kind of row.
 */
package com.valsaro.syncuptag.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.fragment.TagDetailListener
import com.valsaro.syncuptag.model.TagDeviceDetail
import app.databinding.ItemIncompleteProfileBinding

class IncompleteProfileAdapter(
    private val context: Context,
    private val listener: TagDetailListener,
    private val activity: FragmentActivity
) : RecyclerView.Adapter<IncompleteProfileAdapter.IncompleteProfileHolder>() {

    /**
     * Callers fill this list directly, and the adapter never signals a change itself. A notify
     * call must follow any edit for the rows to update.
     */
    val items = ArrayList<TagDeviceDetail>()

    override fun onBindViewHolder(holder: IncompleteProfileHolder, position: Int) {
        holder.itemViewBinding.setDevice(items[position])
        // Only this exact type string produces the boundary prompt. Any other value, including
        // null, gives a set-up row.
        if(items[position].type == "TYPE_CREATE_GEO_FENCE"){
            holder.itemViewBinding.secondText.text = activity.resources.getString(R.string.add_virtual_boundary_message)
            holder.itemViewBinding.firstText.text = activity.resources.getString(R.string.create_virtual_boundary)
            holder.itemViewBinding.iconView.setImageResource(R.drawable.ic_plus_button)
        }
        else{
            // The device's name fills the placeholder in the set_up string.
            holder.itemViewBinding.firstText.text =
                activity.resources.getString(R.string.set_up, items[position].name)
            // A recycled holder may have shown the create-boundary prompt: its message and icon go.
            holder.itemViewBinding.secondText.text = ""
            holder.itemViewBinding.iconView.setImageDrawable(null)
        }

        // Listeners are set again on each bind, which replaces those left from the row's previous
        // position.
        holder.itemViewBinding.imageView.setOnClickListener(::onItemAddClick)
        holder.itemViewBinding.firstText.setOnClickListener(::onItemSetupClick)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IncompleteProfileHolder {
        val binding: ItemIncompleteProfileBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_incomplete_profile,
            parent,
            false
        )

        return IncompleteProfileHolder(binding)
    }

    private fun onItemAddClick(view: View){
    }

    private fun onItemSetupClick(view: View){
    }

    inner class IncompleteProfileHolder(val itemViewBinding: ItemIncompleteProfileBinding) : RecyclerView.ViewHolder(itemViewBinding.root)

}
