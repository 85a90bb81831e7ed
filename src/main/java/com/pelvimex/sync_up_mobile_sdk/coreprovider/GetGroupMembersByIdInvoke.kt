/*
 * Loads the members of groupId as a Single list of GroupMember. The instance can be invoked
 * repeatedly, each time with a possibly different CacheMode, and each call yields an independent
 * Single.
 */
package com.pelvimex.sync_up_mobile_sdk.coreprovider

import com.pelvimex.sync_up_mobile_sdk.coreprovider.model.GroupMember
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode

import apioptions.ApiCallOptions
import apioptions.RequestOverrides

import io.reactivex.Single

class GetGroupMembersByIdInvoke(private val overrides: RequestOverrides?, private val serviceHolder: ServiceHolder<CoreApi>, private val groupId:String) :Function1<CacheMode, Single<List<GroupMember>>>
{
    override operator fun invoke(cacheMode: CacheMode): Single<List<GroupMember>>
    {
        // A null overrides object means ApiCallOptions receives null retry options.
        val retryOptions = overrides?.retryOptions
        // read, but not passed on to the options
        overrides?.timeoutOptions
        val options = ApiCallOptions(cacheMode, retryOptions, null)
        return serviceHolder.service.getGroupMembers(groupId, options)

     }
}
