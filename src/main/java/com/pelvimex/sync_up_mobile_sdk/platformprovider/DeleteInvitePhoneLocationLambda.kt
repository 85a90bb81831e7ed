/*
 * Packages the cancelPhoneLocationInvite request for one invite id as a (CacheMode) ->
 * Completable, keeping the id and optional overrides until a cache mode is supplied at invoke
 * time.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Completable
import syncup.api.SyncUpApi

class DeleteInvitePhoneLocationLambda(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val inviteId: String,
) : (CacheMode) -> Completable {
    override fun invoke(cacheMode: CacheMode): Completable {
        val retryOptions = overrides?.retryOptions
        val timeoutOptions = overrides?.timeoutOptions
        // the timeout override is read but not forwarded
        val options = ApiCallOptions(cacheMode, retryOptions, null)
        // The service is read from the holder on each invoke, not at construction, and its
        // Completable is returned untouched.
        return serviceHolder.service.cancelPhoneLocationInvite(inviteId, options)
    }
}
