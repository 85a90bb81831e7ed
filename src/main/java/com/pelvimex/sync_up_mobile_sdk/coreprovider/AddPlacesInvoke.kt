package com.pelvimex.sync_up_mobile_sdk.coreprovider

import com.pelvimex.sync_up_mobile_sdk.coreprovider.model.Places
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode

import apioptions.ApiCallOptions
import apioptions.RequestOverrides

import requests.AddPlaceRequest

import io.reactivex.Single

/**
 * Function object from a CacheMode to the add-place call for groupId; each invocation builds a new
 * Single from the captured values.
 */
class AddPlacesInvoke(private val overrides: RequestOverrides?, private val serviceHolder: ServiceHolder<CoreApi>,private val groupId:String, private val request: AddPlaceRequest) :Function1<CacheMode, Single<Places>>
{
    override operator fun invoke(cacheMode: CacheMode): Single<Places>
    {
        val retryOptions = overrides?.retryOptions
        // read, but not passed on to the options
        overrides?.timeoutOptions
        val options = ApiCallOptions(cacheMode, retryOptions, null)
        return serviceHolder.service.addPlace(groupId, request, options)

     }
}
