package com.pelvimex.sync_up_mobile_sdk.coreprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode

import apioptions.ApiCallOptions
import apioptions.RequestOverrides

import requests.TogglePrivateModeRequest

import io.reactivex.Completable as ApiCall

/**
 * Toggles private mode for thingId of type thingType in groupId; it returns a plain ApiCall
 * without a typed body.
 */
class TogglePrivateModeInvoke(private val overrides: RequestOverrides?, private val serviceHolder: ServiceHolder<CoreApi>, private val groupId:String,private val thingType:String,private val thingId:String, private val request: TogglePrivateModeRequest) :Function1<CacheMode, ApiCall>
{
    override operator fun invoke(cacheMode: CacheMode): ApiCall
    {
        val retryOptions = overrides?.retryOptions
        // read, but not passed on to the options
        overrides?.timeoutOptions
        val options = ApiCallOptions(cacheMode, retryOptions, null)
        // groupId, thingType and thingId are all Strings, so their order must match
        // togglePrivateMode's parameters.
        return (serviceHolder.service as CoreApi).togglePrivateMode(groupId, thingType,thingId,request, options)

     }
}
