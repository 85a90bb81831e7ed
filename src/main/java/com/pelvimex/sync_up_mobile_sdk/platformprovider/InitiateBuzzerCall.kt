/*
 * Sends the given buzzer request for one device through the service's setBuzzer. Each invoke adds
 * its cache mode and any retry options taken from the overrides.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.request.OnOffBuzzerRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import syncup.api.SyncUpApi
import callback.IntegerCallback
import io.reactivex.Completable

/**
 * Sets the buzzer on one device. The result is a Completable with no response type, unlike the typed
 * calls beside it.
 */
internal class InitiateBuzzerCall(private val overrides: RequestOverrides?, private val serviceHolder: ServiceHolder<SyncUpApi>, private val deviceId: String, private val request: OnOffBuzzerRequest) : IntegerCallback<CacheMode, Completable> {
    override fun invoke(cacheMode: CacheMode): Completable {
        val retryOptions = if (overrides == null) null else overrides.retryOptions
        val timeoutOptions = if (overrides == null) null else overrides.timeoutOptions
        // Each invoke builds fresh options, so one instance can run again under another cache mode
        // with the same device id and request. Null overrides give null retry options.
        val options = ApiCallOptions(cacheMode, retryOptions, null)
        return serviceHolder.service.setBuzzer(deviceId, request, options)
    }
}
