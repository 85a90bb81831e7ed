/*
 * Callback that receives loaded location history data, plus separate continue and cancel signals.
 */
package com.valsaro.syncuptag.fragment

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.LocationHistoryData

interface LocationHistoryCallback {
    fun onLocationHistoryLoaded(locationHistoryData: LocationHistoryData)
    fun onContinue()
    fun onCancel()
}
