/*
 * Fetches invitations filtered by a fixed role and optional status, exposed as a function of cache
 * mode so a caller can run the same query under different caching rules. Each invoke builds new
 * request options from the mode and the overrides' retry settings, then returns the service's
 * Single unchanged.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions as CacheRequest
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Invites
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Role
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Status
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import syncup.api.SyncUpApi
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Single

/**
 * A function that returns an [Single] that gets invitations
 */
class GetInvitesCall(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val role: Role,
    private val status: Status?,
) : (CacheMode) -> Single<Invites> {
    override fun invoke(cacheMode: CacheMode): Single<Invites> {
        val retryOptions = overrides?.retryOptions
        val timeoutOptions = overrides?.timeoutOptions
        val callContext = CacheRequest(cacheMode, retryOptions, null)
        // Named arguments keep role and status from being passed in the wrong order.
        return with(serviceHolder.service) {
            // The status filter goes in the parameter named type, and a null status is passed
            // through as it is.
            getInvites(role = role,
                type = status,
                apiCallOptions = callContext)
        }

    }
}
