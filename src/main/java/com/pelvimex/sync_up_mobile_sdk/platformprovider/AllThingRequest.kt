/*
 * Fetches one thing by id and is invoked as a function with a CacheMode. Each call builds
 * ApiCallOptions from that mode and the retry override, which is null when overrides is null, then
 * maps the service's result through ThingPassthroughMapper before it reaches the subscriber.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import syncup.api.SyncUpApi
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.AllThing
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Single

internal class AllThingRequest (private val overrides: RequestOverrides?, private val serviceHolder: ServiceHolder<SyncUpApi>, private val id: String): (CacheMode) -> Single<AllThing> {

    override fun invoke(cacheMode: CacheMode): Single<AllThing> {
        val retryOverride = overrides?.retryOptions
        // The timeout override is read but not passed on.
        overrides?.timeoutOptions
        val options: ApiCallOptions = ApiCallOptions(cacheMode, retryOverride, null)
        return serviceHolder.service.getAllThing(id, options).map(ThingPassthroughMapper)

    }

}
