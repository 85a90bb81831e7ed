package com.valsaro.syncuptag.fragment

import com.valsaro.syncuptag.model.TagDeviceDetail

/**
 * onTagSelected takes a non-null TagDeviceDetail, and the other callbacks carry no data.
 */
interface TagDetailListener {
    fun onTagSelected(tagDeviceDetail: TagDeviceDetail)
    fun onRemove()
    fun onBack()
    fun onFinish()
    fun onRetry()
}
