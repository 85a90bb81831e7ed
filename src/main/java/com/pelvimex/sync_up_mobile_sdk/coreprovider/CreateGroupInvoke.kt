package com.pelvimex.sync_up_mobile_sdk.coreprovider

import com.pelvimex.sync_up_mobile_sdk.coreprovider.model.Group
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode

import apioptions.ApiCallOptions
import apioptions.RequestOverrides

import requests.CreateGroupRequest

import io.reactivex.Single

/**
 * Maps a CacheMode to a group-creation call; invoking the same instance again yields a separate
 * Single with the same overrides.
 */
class CreateGroupInvoke(private val overrides: RequestOverrides?, private val serviceHolder: ServiceHolder<CoreApi>, private val request: CreateGroupRequest) :Function1<CacheMode, Single<Group>>
{
    override operator fun invoke(cacheMode: CacheMode): Single<Group>
    {
        // When overrides is null, retryOptions is null and null is passed as the retry argument.
        val retryOptions = overrides?.retryOptions
        // read, but not passed on to the options
        overrides?.timeoutOptions
        val options = ApiCallOptions(cacheMode, retryOptions, null)
        return serviceHolder.service.createGroup(request, options)

     }
}
