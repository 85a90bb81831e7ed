package com.valsaro.syncuptag.fragment

import com.valsaro.syncuptag.model.TagDeviceDetail

/**
 * onTagDrawerItemClick takes a non-null TagDeviceDetail, and the other callbacks carry no data.
 */
interface TagDetailListener {
    fun onTagDrawerItemClick(tagDrawerItem: TagDeviceDetail)
    fun onOnboardingClick()
    fun onDrawerHandleClick()
    fun onBannerActionClick()
    fun onMyLocationClick()
}
