/*
 * Sends a PlaceToggleRequest, which is an alias for PlaceNotificationToggleRequest, to
 * updatePlaceNotifications for placeId in groupId and returns a Single of Places.
 */
package com.pelvimex.sync_up_mobile_sdk.coreprovider

import com.pelvimex.sync_up_mobile_sdk.coreprovider.model.Places
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode

import apioptions.ApiCallOptions
import apioptions.RequestOverrides

import requests.PlaceNotificationToggleRequest as PlaceToggleRequest

import io.reactivex.Single

class UpdatePlaceToggleInvoke(private val overrides: RequestOverrides?, private val serviceHolder: ServiceHolder<CoreApi>, private val  groupId:String,private val placeId:String, private val request: PlaceToggleRequest) :Function1<CacheMode, Single<Places>>
{
    override operator fun invoke(cacheMode: CacheMode): Single<Places>
    {
        val retryOptions = overrides?.retryOptions
        // read, but not passed on to the options
        overrides?.timeoutOptions
        val options = ApiCallOptions(cacheMode, retryOptions, null)
        // The captured request is reused unchanged on every invoke. The ids come first, then the
        // request, then the options built from this call's CacheMode.
        return serviceHolder.service.updatePlaceNotifications(groupId,placeId,request, options)

     }
}
