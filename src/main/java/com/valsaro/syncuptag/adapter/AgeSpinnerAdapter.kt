/*
 * Supplies the rows of a drop-down list of strings whose first entry acts as a hint: it is drawn
 * grey and cannot be picked, while every later entry uses the accent colour. Each row's text and
 * divider views are looked up once and kept on the row's tag, so a recycled row skips the lookup.
 */
package com.valsaro.syncuptag.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.valsaro.syncuptag.R

class AgeSpinnerAdapter(private val context: Context, private var itemList: List<String>) :
    BaseAdapter() {
    override fun getCount(): Int = itemList.size

    override fun getItem(position: Int): Any {
        return itemList[position]
    }

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val holder: ItemHolder

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        if (convertView == null) {
            view = inflater.inflate(R.layout.list_item_age_spinner, parent, false)

            holder = ItemHolder(view)
            view.tag = holder
        } else {
            view = convertView
            // A row handed back here was built by the branch above, so its tag holds an
            // ItemHolder.
            holder = view.tag as ItemHolder
        }

        holder.textView.text = itemList[position]

        if (position == 0) {
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.suva_grey))
        } else {
            holder.textView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.floating_button_background
                )
            )
        }

        // Only the last row hides its divider. With 5 entries only position 4 hides it, and a row
        // reused at another position shows it again.
        if (position == getCount() - 1) {
            holder.divider.visibility = View.GONE
        } else {
            holder.divider.visibility = View.VISIBLE
        }

        return view
    }

    /**
     * Position 0 returns false, so the hint row cannot be selected.
     */
    override fun isEnabled(position: Int): Boolean {
        if (position != 0) {
            return true
        }
        return false
    }

    private class ItemHolder(row: View?) {
        /**
         * Both lookups throw if the row layout lacks either id.
         */
        val textView: TextView = row!!.findViewById<TextView>(R.id.spinner_name)!!
        val divider: View = row!!.findViewById<View>(R.id.spinner_divider)!!
    }
}
