/*
 * Produces the call that deletes invite inviteId within groupId as a Completable, so callers learn
 * only success or error. The options are rebuilt from the given CacheMode on each invoke.
 */
package com.pelvimex.sync_up_mobile_sdk.coreprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode

import apioptions.ApiCallOptions
import apioptions.RequestOverrides

import io.reactivex.Completable

class DeleteInvitedGroupMemberInvoke(private val overrides: RequestOverrides?, private val serviceHolder: ServiceHolder<CoreApi>, private val groupId:String, private val inviteId:String) :Function1<CacheMode, Completable>
{
    override operator fun invoke(cacheMode: CacheMode): Completable
    {
        val retryOptions = overrides?.retryOptions
        // read, but not passed on to the options
        overrides?.timeoutOptions
        val options = ApiCallOptions(cacheMode, retryOptions, null)
        // The service is read from the holder when invoke runs, not at construction.
        return serviceHolder.service.deleteInvite(groupId,inviteId, options)

     }
}
