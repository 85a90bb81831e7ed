package com.pelvimex.sync_up_mobile_sdk.coreprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode

import apioptions.ApiCallOptions
import apioptions.RequestOverrides

import okhttp3.ResponseBody

import io.reactivex.Single

/**
 * Returns a call whose body type is ResponseBody; getItems takes no ids, only the options.
 */
class GetItemsInvoke(private val overrides: RequestOverrides?, private val serviceHolder: ServiceHolder<CoreApi>) :Function1<CacheMode, Single<ResponseBody>>
{
    override operator fun invoke(cacheMode: CacheMode): Single<ResponseBody>
    {
        val retryOptions = overrides?.retryOptions
        // read, but not passed on to the options
        overrides?.timeoutOptions
        val options = ApiCallOptions(cacheMode, retryOptions, null)
        return serviceHolder.service.getItems(options)

     }
}
