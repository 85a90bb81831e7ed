/*
 * Redeems invite inviteId in groupId by sending a RedeemInviteRequest, which is an alias for
 * InvitationRedemptionRequest, and returns the untyped body as a Single of Any.
 */
package com.pelvimex.sync_up_mobile_sdk.coreprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode

import apioptions.ApiCallOptions
import apioptions.RequestOverrides

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.InvitationRedemptionRequest as RedeemInviteRequest

import io.reactivex.Single

class PutRedeemInviteInvoke(private val overrides: RequestOverrides?, private val serviceHolder: ServiceHolder<CoreApi>, private val groupId:String, private val inviteId:String, private val request: RedeemInviteRequest) :Function1<CacheMode, Single<Any>>
{
    override operator fun invoke(cacheMode: CacheMode): Single<Any>
    {
        val retryOptions = overrides?.retryOptions
        // read, but not passed on to the options
        overrides?.timeoutOptions
        // The request object is captured at construction, so invoking the instance again sends the
        // same request object with a new options object.
        val options = ApiCallOptions(cacheMode, retryOptions, null)
        // groupId precedes inviteId, and both are Strings.
        return serviceHolder.service.redeemInvite(groupId, inviteId, request, options)

     }
}
