/*
 * Looks up one invite, addressed by groupId and guid, through getInvite and returns the body
 * untyped as a Single of Any. Both ids are fixed at construction.
 */
package com.pelvimex.sync_up_mobile_sdk.coreprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode

import apioptions.ApiCallOptions
import apioptions.RequestOverrides

import io.reactivex.Single

class GetInviteMemberDetailInvoke(private val overrides: RequestOverrides?, private val serviceHolder: ServiceHolder<CoreApi>, private val groupId:String,private val guid:String) :Function1<CacheMode, Single<Any>>
{
    override operator fun invoke(cacheMode: CacheMode): Single<Any>
    {
        val retryOptions = overrides?.retryOptions
        // read, but not passed on to the options
        overrides?.timeoutOptions
        val options = ApiCallOptions(cacheMode, retryOptions, null)
        // The argument order is groupId then guid. Both are Strings, so a swap would compile
        // without any warning.
        return serviceHolder.service.getInvite(groupId,guid, options)

     }
}
