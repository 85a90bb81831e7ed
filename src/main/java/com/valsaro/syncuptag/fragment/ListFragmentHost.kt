/*
 * Gives access to a host's top and bottom list layout managers and adapters; every property is
 * nullable.
 */
package com.valsaro.syncuptag.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.valsaro.syncuptag.adapter.DrawerTagAdapter
import com.valsaro.syncuptag.adapter.IncompleteProfileAdapter

interface ListFragmentHost {
	val topLayoutManager: LinearLayoutManager?
	val drawerTagAdapter: DrawerTagAdapter?

	val incompleteProfileAdapter: IncompleteProfileAdapter?
	val bottomLayoutManager: LinearLayoutManager?
}
