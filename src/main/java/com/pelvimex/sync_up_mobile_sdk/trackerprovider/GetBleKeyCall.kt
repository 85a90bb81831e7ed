/*
 * Wraps a fetch of the key for one id as a function of the cache mode, with call options built
 * from that mode and the optional retry overrides.
 */
package com.pelvimex.sync_up_mobile_sdk.trackerprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import okhttp3.ResponseBody
import syncup.TrackerApi
import io.reactivex.Single

class GetBleKeyCall(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<TrackerApi>,
    private val id: String
) : (CacheMode) -> Single<ResponseBody> {

    override fun invoke(cacheMode: CacheMode): Single<ResponseBody> {
        val retryOptions = overrides?.retryOptions
        // timeoutOptions is read but not passed on
        overrides?.timeoutOptions
        val options = ApiCallOptions(
            cacheMode,
            retryOptions,
            null
        )
        // The raw ResponseBody is returned undecoded, so the subscriber has to read its content.
        return serviceHolder.service.fetchBleKey(id, options)
    }
}
