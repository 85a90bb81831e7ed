/*
 * Reads a list of PlaceGroupMemberToggleStatus entries for the place placeId in groupId through
 * getPlaceThings. The service method name differs from the class name, so search for
 * getPlaceThings when tracing this call.
 */
package com.pelvimex.sync_up_mobile_sdk.coreprovider

import com.pelvimex.sync_up_mobile_sdk.coreprovider.model.PlaceGroupMemberToggleStatus
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode

import apioptions.ApiCallOptions
import apioptions.RequestOverrides

import io.reactivex.Single

class GetPlaceGroupMemberToggleStatusInvoke(private val overrides: RequestOverrides?, private val serviceHolder: ServiceHolder<CoreApi>, private val groupId:String, private val placeId:String ) :Function1<CacheMode, Single<List<PlaceGroupMemberToggleStatus>>>
{
    override operator fun invoke(cacheMode: CacheMode): Single<List<PlaceGroupMemberToggleStatus>>
    {
        val retryOptions = overrides?.retryOptions
        // read, but not passed on to the options
        overrides?.timeoutOptions
        val options = ApiCallOptions(cacheMode, retryOptions, null)
        // groupId precedes placeId. The options carry the CacheMode passed to invoke and any retry
        // options from overrides.
        return serviceHolder.service.getPlaceThings(groupId, placeId, options)

     }
}
