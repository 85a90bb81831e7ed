/*
 * Turns one invite request into a callback that, given a cache mode, creates the invite through
 * the held service and returns the resulting Invitation as a Single. The request is kept for the
 * object's life, so invoking the same instance again sends the same request again, each time with
 * options built from that call's cache mode.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Invitation
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.PostInviteRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import io.reactivex.Single
import syncup.api.SyncUpApi
import callback.IntegerCallback

/**
 * Sends a certain invitation
 */
class SendInvitesCall(private val overrides:RequestOverrides?,
                      private val serviceHolder: ServiceHolder<SyncUpApi>,
                      private val request: PostInviteRequest)
    : IntegerCallback<CacheMode, Single<Invitation>> {


    override fun invoke(cacheMode: CacheMode): Single<Invitation> {
        // Retry options come from overrides when present; with null overrides they are null.
        val retryOptions = overrides?.retryOptions
        // timeout options are read but not passed on
        overrides?.timeoutOptions
        val options = ApiCallOptions(cacheMode,
            retryOptions, null)

        // The service is looked up at invoke time.
        return serviceHolder.service.createInvite(request, options)
    }
}
