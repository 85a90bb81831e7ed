/*
 * Fetches groups as a Single list of Group. getGroups takes only options, so no id is captured,
 * only the overrides and the service holder.
 */
package com.pelvimex.sync_up_mobile_sdk.coreprovider

import com.pelvimex.sync_up_mobile_sdk.coreprovider.model.Group
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode

import apioptions.ApiCallOptions
import apioptions.RequestOverrides

import io.reactivex.Single

class GetGroupsInvoke(private val overrides: RequestOverrides?, private val serviceHolder: ServiceHolder<CoreApi>) :Function1<CacheMode, Single<List<Group>>>
{
    override operator fun invoke(cacheMode: CacheMode): Single<List<Group>>
    {
        val retryOptions = overrides?.retryOptions
        // read, but not passed on to the options
        overrides?.timeoutOptions
        val options = ApiCallOptions(cacheMode, retryOptions, null)
        // Each invoke creates a new options object and returns a new Single.
        return serviceHolder.service.getGroups(options)

     }
}
