/*
 * Requests the things of groupId through getGroupThings and returns them as a Single list of Any,
 * so element types are not checked here. The CacheMode is forwarded inside ApiCallOptions on each
 * call.
 */
package com.pelvimex.sync_up_mobile_sdk.coreprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode

import apioptions.ApiCallOptions
import apioptions.RequestOverrides

import io.reactivex.Single

class GetGroupMembersByIdThingsInvoke(private val overrides: RequestOverrides?, private val serviceHolder: ServiceHolder<CoreApi>, private val groupId:String) :Function1<CacheMode, Single<List<Any>>>
{
    override operator fun invoke(cacheMode: CacheMode): Single<List<Any>>
    {
        val retryOptions = overrides?.retryOptions
        // read, but not passed on to the options
        overrides?.timeoutOptions
        val options = ApiCallOptions(cacheMode, retryOptions, null)
        // Only groupId and the options are sent.
        return serviceHolder.service.getGroupThings(groupId, options)

     }
}
