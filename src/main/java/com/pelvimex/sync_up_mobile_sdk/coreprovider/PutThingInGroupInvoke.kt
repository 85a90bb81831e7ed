/*
 * Calls updateThing for the thing given by thingType and thingId in groupId. No request body is
 * sent, only the three Strings and the options, and the result comes back as a Single of Any.
 */
package com.pelvimex.sync_up_mobile_sdk.coreprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode

import apioptions.ApiCallOptions
import apioptions.RequestOverrides

import io.reactivex.Single

class PutThingInGroupInvoke(private val overrides: RequestOverrides?, private val serviceHolder: ServiceHolder<CoreApi>, private val groupId:String,private val thingType:String,private val thingId:String) :Function1<CacheMode, Single<Any>>
{
    override operator fun invoke(cacheMode: CacheMode): Single<Any>
    {
        val retryOptions = overrides?.retryOptions
        // read, but not passed on to the options
        overrides?.timeoutOptions
        val options = ApiCallOptions(cacheMode, retryOptions, null)
        // The argument order is groupId, thingType, thingId, and all three are Strings.
        return serviceHolder.service.updateThing(groupId,thingType,thingId, options)

     }
}
