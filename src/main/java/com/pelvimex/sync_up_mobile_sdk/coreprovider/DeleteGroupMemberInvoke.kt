/*
 * Builds the Completable that removes targetUserId from groupId, wrapping the caller's CacheMode
 * and the stored retry options into a new ApiCallOptions on every invoke.
 */
package com.pelvimex.sync_up_mobile_sdk.coreprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode

import apioptions.ApiCallOptions
import apioptions.RequestOverrides

import io.reactivex.Completable

class DeleteGroupMemberInvoke(private val overrides: RequestOverrides?, private val serviceHolder: ServiceHolder<CoreApi>, private val  groupId:String, private val targetUserId:String) :Function1<CacheMode, Completable>
{
    override operator fun invoke(cacheMode: CacheMode): Completable
    {
        val retryOptions = overrides?.retryOptions
        // read, but not passed on to the options
        overrides?.timeoutOptions
        val options = ApiCallOptions(cacheMode, retryOptions, null)
        // groupId comes before targetUserId, and both are Strings, so a swapped order would still
        // compile.
        return serviceHolder.service.removeGroupMember(groupId,targetUserId, options)

     }
}
