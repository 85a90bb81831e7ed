/*
 * Requests trips for one thing, identified by groupId, thingType and thingId, with
 * startingAtEarlierThan passed through, and returns an untyped Single list of Any.
 */
package com.pelvimex.sync_up_mobile_sdk.coreprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode

import apioptions.ApiCallOptions
import apioptions.RequestOverrides

import io.reactivex.Single

class GetTripHistoryInvoke(private val overrides: RequestOverrides?, private val serviceHolder: ServiceHolder<CoreApi>, private val groupId:String,private val thingType:String,private val thingId:String,private val startingAtEarlierThan:String) :Function1<CacheMode, Single<List<Any>>>
{
    override  operator fun invoke(cacheMode: CacheMode): Single<List<Any>>
    {
        val retryOptions = overrides?.retryOptions
        // read, but not passed on to the options
        overrides?.timeoutOptions
        val options = ApiCallOptions(cacheMode, retryOptions, null)
        // All four values are Strings passed as given, without parsing or checks, in this exact
        // order. Reordering them would still compile.
        return serviceHolder.service.getTrips(groupId,thingType,thingId,startingAtEarlierThan, options)

     }
}
