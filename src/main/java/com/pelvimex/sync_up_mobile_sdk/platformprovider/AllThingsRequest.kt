/*
 * Fetches the list of all things for a given start Date and is invoked as a function with a
 * CacheMode. The Date becomes a string through DateFormatter.formatIsoLocal, the mode and retry
 * override become ApiCallOptions, and the result list is mapped through ThingListCopyMapper.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import syncup.api.SyncUpApi
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.AllThing
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import java.util.Date
import app.util.DateFormatter
import io.reactivex.Single

internal class AllThingsRequest (private val overrides: RequestOverrides?, private val serviceHolder: ServiceHolder<SyncUpApi>, private val startDateTime: Date): (CacheMode) -> Single<List<AllThing>> {

    override fun invoke(cacheMode: CacheMode): Single<List<AllThing>> {
        val retryOverride = overrides?.retryOptions
        // The timeout override is read but not passed on.
        overrides?.timeoutOptions
        val options: ApiCallOptions = ApiCallOptions(cacheMode, retryOverride, null)
        // Formatting happens on each invoke, not at construction.
        return serviceHolder.service.getAllThings(DateFormatter.formatIsoLocal(startDateTime), options).map(ThingListCopyMapper)

    }

}
