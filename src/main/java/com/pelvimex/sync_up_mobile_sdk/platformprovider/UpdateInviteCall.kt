/*
 * Applies a list of JSON patches to one invitation, as a function from CacheMode to a Single of
 * the updated Invitation. Each invoke builds new ApiCallOptions from the given cache mode and any
 * retry options in overrides, then hands the id, patches and options to the service.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Invitation
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.JsonPatch
import syncup.api.SyncUpApi
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Single

class UpdateInviteCall(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val inviteId: String,
    private val patches: List<JsonPatch>
) : Function1<CacheMode, Single<Invitation>> {
    override fun invoke(cacheMode: CacheMode): Single<Invitation> {
        val retryOptions = overrides?.retryOptions
        // Read but not passed on; the third option stays unset
        overrides?.timeoutOptions
        val opts = ApiCallOptions(
            cacheMode,
            retryOptions,
            null
        )
        // The service is read from the holder on every invoke, not captured when the call object
        // is built.
        return serviceHolder.service.updateInvite(inviteId, patches, opts)
    }
}
