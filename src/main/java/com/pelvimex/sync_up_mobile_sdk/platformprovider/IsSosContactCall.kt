/*
 * Sends a fixed SOS contacts request to the service's checkSosContact and returns its Single of
 * SosContactsResponse. The cache mode comes from each invoke and the retry options from the
 * overrides, so the same request can be checked again under a different cache mode.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.soscontacts.SosContactsRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.soscontacts.SosContactsResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import syncup.api.SyncUpApi
import callback.IntegerCallback
import io.reactivex.Single

internal class IsSosContactCall(private val overrides: RequestOverrides?, private val serviceHolder: ServiceHolder<SyncUpApi>, private val request: SosContactsRequest) : IntegerCallback<CacheMode, Single<SosContactsResponse>> {
    override fun invoke(cacheMode: CacheMode): Single<SosContactsResponse> {
        val retryOptions = if (overrides == null) null else overrides.retryOptions
        val timeoutOptions = if (overrides == null) null else overrides.timeoutOptions
        // Retry options are null whenever overrides is null.
        val options = ApiCallOptions(cacheMode, retryOptions, null)
        return serviceHolder.service.checkSosContact(request, options)
    }
}
