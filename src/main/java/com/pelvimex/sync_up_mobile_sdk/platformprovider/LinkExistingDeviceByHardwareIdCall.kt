/*
 * Asks the service to link a device, given by its hardware id, to a thing. Each invoke wraps the
 * hardware id in a new DeviceLinkOperation of kind LINK_EXISTING, so callers pass only strings.
 * The result is an untyped Single<Any>.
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

internal class LinkExistingDeviceByHardwareIdCall(private val overrides: RequestOverrides?, private val serviceHolder: ServiceHolder<SyncUpApi>, private val thingId: String, private val hardwareId: String) : IntegerCallback<CacheMode, Single<Any>> {
    override fun invoke(cacheMode: CacheMode): Single<Any> {
        val retryOptions = if (overrides == null) null else overrides.retryOptions
        val timeoutOptions = if (overrides == null) null else overrides.timeoutOptions
        val options = ApiCallOptions(cacheMode, retryOptions, null)
        // This uses the same service method as LinkExistingDeviceByOperationCall, but the
        // operation is built here rather than passed in. The options hold the invoke's cache mode
        // and the override retry options.
        return serviceHolder.service.linkDeviceToThing(
            thingId,
            DeviceLinkOperation(
                DeviceLinkOperation.Kind.LINK_EXISTING,
                hardwareId
            ),
            options
        )
    }
}
