/*
 * Turns a CacheMode into the invite-creation call for one CreateInviteRequest. The request and any
 * overrides are fixed at construction, so each invoke yields a fresh Single that carries only the
 * caller's cache mode and the stored retry options.
 */
package com.pelvimex.sync_up_mobile_sdk.coreprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode

import apioptions.ApiCallOptions
import apioptions.RequestOverrides

import requests.CreateInviteRequest

import io.reactivex.Single

class CreateGroupInviteInvoke(private val overrides: RequestOverrides?, private val serviceHolder: ServiceHolder<CoreApi>, private val request: CreateInviteRequest) :Function1<CacheMode, Single<Any>>
{
    override operator fun invoke(cacheMode: CacheMode): Single<Any>
    {
        val retryOptions = overrides?.retryOptions
        // read, but not passed on to the options
        overrides?.timeoutOptions
        // With null overrides, retryOptions is null here as well.
        val options = ApiCallOptions(cacheMode, retryOptions, null)
        return serviceHolder.service.createInvite(request, options)

     }
}
