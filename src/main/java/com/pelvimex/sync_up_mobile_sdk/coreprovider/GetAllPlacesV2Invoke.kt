/*
 * Calls getPlacesV2 for groupId and returns a Single typed Any, so callers must cast or parse the
 * body themselves, unlike the Places list from GetAllPlacesInvoke.
 */
package com.pelvimex.sync_up_mobile_sdk.coreprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode

import apioptions.ApiCallOptions
import apioptions.RequestOverrides

import io.reactivex.Single

class GetAllPlacesV2Invoke(private val overrides: RequestOverrides?, private val serviceHolder: ServiceHolder<CoreApi>, private val groupId:String) :Function1<CacheMode, Single<Any>>
{
    override operator fun invoke(cacheMode: CacheMode): Single<Any>
    {
        // When overrides are absent, retryOptions is left null.
        val retryOptions = overrides?.retryOptions
        // read, but not passed on to the options
        overrides?.timeoutOptions
        val options = ApiCallOptions(cacheMode, retryOptions, null)
        return serviceHolder.service.getPlacesV2(groupId, options)

     }
}
