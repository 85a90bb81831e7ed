/*
 * Lets a host expose the grid layout manager and preset tag type adapter behind its list.
 */
package com.valsaro.syncuptag.fragment

import androidx.recyclerview.widget.GridLayoutManager
import com.valsaro.syncuptag.adapter.PresetTagTypeAdapter

interface RecyclerHost {

  val layoutManager: GridLayoutManager

  val adapter: PresetTagTypeAdapter
}
