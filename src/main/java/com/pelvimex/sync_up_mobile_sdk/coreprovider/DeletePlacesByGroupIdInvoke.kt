/*
 * Returns a Completable for deleting the places of groupId. The id and the overrides are captured
 * at construction, and only the CacheMode varies between calls.
 */
package com.pelvimex.sync_up_mobile_sdk.coreprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode

import apioptions.ApiCallOptions
import apioptions.RequestOverrides

import io.reactivex.Completable

class DeletePlacesByGroupIdInvoke(private val overrides: RequestOverrides?, private val serviceHolder: ServiceHolder<CoreApi>, private val groupId:String) :Function1<CacheMode, Completable>
{
    override operator fun invoke(cacheMode: CacheMode): Completable
    {
        // Because of the safe call, null overrides yield null retry options rather than an error.
        val retryOptions = overrides?.retryOptions
        // read, but not passed on to the options
        overrides?.timeoutOptions
        val options = ApiCallOptions(cacheMode, retryOptions, null)
        return serviceHolder.service.deletePlaces(groupId, options)

     }
}
