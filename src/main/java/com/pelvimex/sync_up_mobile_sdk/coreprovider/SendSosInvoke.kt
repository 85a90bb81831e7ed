/*
 * Issues createSos with only options, no ids and no body, and returns a Completable. The overrides
 * and the service holder are the only captured state.
 */
package com.pelvimex.sync_up_mobile_sdk.coreprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode

import apioptions.ApiCallOptions
import apioptions.RequestOverrides

import io.reactivex.Completable

class SendSosInvoke(private val overrides: RequestOverrides?, private val serviceHolder: ServiceHolder<CoreApi>) :Function1<CacheMode, Completable>
{
    override operator fun invoke(cacheMode: CacheMode): Completable
    {
        val retryOptions = overrides?.retryOptions
        // read, but not passed on to the options
        overrides?.timeoutOptions
        val options = ApiCallOptions(cacheMode, retryOptions, null)
        // A new Completable is returned on each invoke.
        return serviceHolder.service.createSos( options)

     }
}
