/*
 * Sends a list of JSON patches for one device id to the service's updateDevice and returns its
 * Completable. Each invoke builds ApiCallOptions from the cache mode given and the optional retry
 * override, and reads the service from the holder at that moment.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.JsonPatch
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import io.reactivex.Completable
import syncup.api.SyncUpApi
import callback.IntegerCallback

class UpdateDeviceCall(private val overrides: RequestOverrides?,
                       private val serviceHolder: ServiceHolder<SyncUpApi>,
                       deviceId:String,
                       request: List<JsonPatch>)
    :IntegerCallback<CacheMode, Completable>{
    private val deviceId = deviceId
    /**
     * This field holds the patch list, which is passed on unchanged.
     */
    private val request = request
    override fun invoke(cacheMode: CacheMode):Completable {
        val retryOptions = overrides?.retryOptions
        // timeout options are read but not passed on
        overrides?.timeoutOptions
        val options = ApiCallOptions(cacheMode,
            retryOptions, null)

        return serviceHolder.service.updateDevice(deviceId, request, options)
    }
}
