/*
 * Fetches the place placeId in groupId through getPlace. The result is typed as a Single list of
 * Places, not a single Places, because that is what getPlace returns here.
 */
package com.pelvimex.sync_up_mobile_sdk.coreprovider

import com.pelvimex.sync_up_mobile_sdk.coreprovider.model.Places
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode

import apioptions.ApiCallOptions
import apioptions.RequestOverrides

import io.reactivex.Single

class GetPlacesByIdInvoke(private val overrides: RequestOverrides?, private val serviceHolder: ServiceHolder<CoreApi>, private val groupId:String,private val placeId:String) :Function1<CacheMode, Single<List<Places>>>
{
    override operator fun invoke(cacheMode: CacheMode): Single<List<Places>>
    {
        val retryOptions = overrides?.retryOptions
        // read, but not passed on to the options
        overrides?.timeoutOptions
        val options = ApiCallOptions(cacheMode, retryOptions, null)
        // Both ids are Strings passed in the order groupId, placeId, so keep that order when
        // editing.
        return serviceHolder.service.getPlace(groupId,placeId, options)

     }
}
