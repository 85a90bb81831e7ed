/*
 * Passes a caller-built DeviceLinkOperation for a thing to the service's linkDeviceToThing, with
 * whatever kind that operation carries, unlike LinkExistingDeviceByHardwareIdCall, which always
 * builds LINK_EXISTING. Each invoke adds the given cache mode and override retry options, and the
 * result is an untyped Single<Any>.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.request.DeviceLinkOperation
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import syncup.api.SyncUpApi
import callback.IntegerCallback
import io.reactivex.Single

internal class LinkExistingDeviceByOperationCall(private val overrides: RequestOverrides?, private val serviceHolder: ServiceHolder<SyncUpApi>, private val thingId: String, private val deviceLinkOperation: DeviceLinkOperation) : IntegerCallback<CacheMode, Single<Any>> {
    override fun invoke(cacheMode: CacheMode): Single<Any> {
        val retryOptions = if (overrides == null) null else overrides.retryOptions
        val timeoutOptions = if (overrides == null) null else overrides.timeoutOptions
        // Null overrides leave the retry options null.
        val options = ApiCallOptions(cacheMode, retryOptions, null)
        return serviceHolder.service.linkDeviceToThing(thingId, deviceLinkOperation, options)
    }
}
