package com.pelvimex.sync_up_mobile_sdk.coreprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode

import apioptions.ApiCallOptions
import apioptions.RequestOverrides

import requests.TogglePrivateModeRequest

import io.reactivex.Completable

/**
 * Toggles private mode for thingId of type thingType in groupId; it returns a plain Completable
 * without a typed body.
 */
class TogglePrivateModeInvoke(private val overrides: RequestOverrides?, private val serviceHolder: ServiceHolder<CoreApi>, private val groupId:String,private val thingType:String,private val thingId:String, private val request: TogglePrivateModeRequest) :Function1<CacheMode, Completable>
{
    override operator fun invoke(cacheMode: CacheMode): Completable
    {
        val retryOptions = overrides?.retryOptions
        // read, but not passed on to the options
        overrides?.timeoutOptions
        val options = ApiCallOptions(cacheMode, retryOptions, null)
        // groupId, thingType and thingId are all Strings, so their order must match
        // togglePrivateMode's parameters.
        return serviceHolder.service.togglePrivateMode(groupId, thingType,thingId,request, options)

     }
}
