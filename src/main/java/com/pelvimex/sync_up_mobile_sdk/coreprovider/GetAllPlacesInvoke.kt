/*
 * Fetches all places of groupId as a Single of a Places list. Each invoke builds options from the
 * caller's CacheMode plus the stored retry options and returns a new Single.
 */
package com.pelvimex.sync_up_mobile_sdk.coreprovider

import com.pelvimex.sync_up_mobile_sdk.coreprovider.model.Places
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode

import apioptions.ApiCallOptions
import apioptions.RequestOverrides

import io.reactivex.Single

class GetAllPlacesInvoke(private val overrides: RequestOverrides?, private val serviceHolder: ServiceHolder<CoreApi>,private val groupId:String) :Function1<CacheMode, Single<List<Places>>>
{
    override operator fun invoke(cacheMode: CacheMode): Single<List<Places>>
    {
        val retryOptions = overrides?.retryOptions
        // read, but not passed on to the options
        overrides?.timeoutOptions
        val options = ApiCallOptions(cacheMode, retryOptions, null)
        // The list type comes from getPlaces' signature, and nothing here filters or maps the
        // result.
        return serviceHolder.service.getPlaces(groupId, options)

     }
}
