/*
 * Updates the place placeId in groupId with a list of JsonPatchCore operations through updatePlace
 * and returns a Single of Places.
 */
package com.pelvimex.sync_up_mobile_sdk.coreprovider

import com.pelvimex.sync_up_mobile_sdk.coreprovider.model.Places
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.JsonPatch as JsonPatchCore

import io.reactivex.Single

class UpdatePlacesByIdInvoke(private val overrides: RequestOverrides?, private val serviceHolder: ServiceHolder<CoreApi>, private val groupId:String,private val placeId:String,private val updatePlaceRequest:ArrayList<JsonPatchCore>) :Function1<CacheMode, Single<Places>>
{
    override operator fun invoke(cacheMode: CacheMode): Single<Places>
    {
        val retryOptions = overrides?.retryOptions
        // read, but not passed on to the options
        overrides?.timeoutOptions
        val options = ApiCallOptions(cacheMode, retryOptions, null)
        // ArrayList<Any>(updatePlaceRequest) copies the patches into a new list typed Any, so the
        // service receives its own list rather than the captured one. An empty patch list gives an
        // empty copy.
        return serviceHolder.service.updatePlace(groupId,placeId,ArrayList<Any>(updatePlaceRequest), options)

     }
}
