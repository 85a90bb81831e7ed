/*
 * Lets a caller ask for a data refresh and reach the pager adapter, which may be null.
 */
package com.valsaro.syncuptag.fragment

import com.valsaro.syncuptag.adapter.InviteCodePagerAdapter

interface TagFragmentListener {
  fun refreshData()

  val adapter: InviteCodePagerAdapter?
}
