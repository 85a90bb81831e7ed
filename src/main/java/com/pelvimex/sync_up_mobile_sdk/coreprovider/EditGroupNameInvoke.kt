/*
 * Sends a list of JsonPatchCore operations to update the group groupId and yields a Single of
 * Group. The patches captured at construction are reused on every invoke.
 */
package com.pelvimex.sync_up_mobile_sdk.coreprovider

import com.pelvimex.sync_up_mobile_sdk.coreprovider.model.Group
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.JsonPatch as JsonPatchCore

import io.reactivex.Single

class EditGroupNameInvoke(private val overrides: RequestOverrides?, private val serviceHolder: ServiceHolder<CoreApi>, private val groupId:String,private val patches: kotlin.collections.List<JsonPatchCore>) :Function1<CacheMode, Single<Group>>
{
    override operator fun invoke(cacheMode: CacheMode): Single<Group>
    {
        val retryOptions = overrides?.retryOptions
        // read, but not passed on to the options
        overrides?.timeoutOptions
        val options = ApiCallOptions(cacheMode, retryOptions, null)
        // toMutableList hands the service a new mutable copy, so the captured read-only patches
        // list itself is never passed on. An empty list is forwarded as an empty copy.
        return serviceHolder.service.updateGroup(groupId,patches.toMutableList(), options)

     }
}
