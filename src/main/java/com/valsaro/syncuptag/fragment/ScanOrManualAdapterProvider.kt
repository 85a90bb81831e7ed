/*
 * Lets a caller get the ScanOrManualPagerAdapter from whatever object implements it.
 */
package com.valsaro.syncuptag.fragment

import com.valsaro.syncuptag.adapter.ScanOrManualPagerAdapter

interface ScanOrManualAdapterProvider {
  fun getAdapter(): ScanOrManualPagerAdapter
}
