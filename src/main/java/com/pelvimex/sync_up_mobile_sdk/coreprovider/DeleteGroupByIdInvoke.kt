package com.pelvimex.sync_up_mobile_sdk.coreprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode

import apioptions.ApiCallOptions
import apioptions.RequestOverrides

import io.reactivex.Completable

/**
 * Builds the delete-group call for groupId; it returns a plain Completable with no typed body, unlike
 * the Single variants.
 */
class DeleteGroupByIdInvoke(private val overrides: RequestOverrides?, private val serviceHolder: ServiceHolder<CoreApi>, private val groupId:String) :Function1<CacheMode, Completable>
{
    override  operator fun invoke(cacheMode: CacheMode): Completable
    {
        val retryOptions = overrides?.retryOptions
        // read, but not passed on to the options
        overrides?.timeoutOptions
        val options = ApiCallOptions(cacheMode, retryOptions, null)
        return serviceHolder.service.deleteGroup(groupId, options)

     }
}
