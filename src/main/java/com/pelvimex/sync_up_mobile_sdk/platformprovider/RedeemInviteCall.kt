/*
 * Performs a named action on the invitation identified by inviteId. It passes the action string
 * and an InvitationRedemptionRequest to SyncUpApi.redeemInviteAction and emits the updated
 * Invitation. The action text is forwarded as given, with no checking here. Each invoke wraps its
 * CacheMode and any retry overrides in ApiCallOptions for that one request.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Invitation
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.InvitationRedemptionRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import apioptions.RetryOptions
import io.reactivex.Single
import syncup.api.SyncUpApi

class RedeemInviteCall(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val inviteId: String,
    private val action: String,
    private val request: InvitationRedemptionRequest
) : (CacheMode) -> Single<Invitation> {
    override fun invoke(cacheMode: CacheMode): Single<Invitation> {
        // Null overrides give null retry options for the request.
        val retryOptions: RetryOptions? = overrides?.retryOptions
        // queried but not passed on
        overrides?.timeoutOptions
        val options = ApiCallOptions(cacheMode, retryOptions, null)

        return serviceHolder.service.redeemInviteAction(inviteId, action, request, options)
    }
}
