/*
 * Wraps the fetch of all things from a start time as a function of the cache mode. The reply list
 * then goes through ThingListMapper, which registers each thing with analytics before copying the
 * list.
 */
package com.pelvimex.sync_up_mobile_sdk.trackerprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Thing
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import java.util.Date
import syncup.TrackerApi
import app.util.DateFormatter
import io.reactivex.Single

class GetV2ThingsCall(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<TrackerApi>,
    private val startDateTime: Date
) : (CacheMode) -> Single<List<Thing>> {

    override fun invoke(cacheMode: CacheMode): Single<List<Thing>> {
        val retryOptions = overrides?.retryOptions
        // timeoutOptions is read but not passed on
        overrides?.timeoutOptions
        val options = ApiCallOptions(
            cacheMode,
            retryOptions,
            null
        )
        // startDateTime is turned into text by DateFormatter.formatIsoLocal on each invoke. The
        // shared ThingListMapper then clears and refills RegisteredThings, so every successful
        // fetch changes that state.
        return serviceHolder.service.fetchThings(
            DateFormatter.formatIsoLocal(startDateTime),
            options
        ).map(ThingListMapper.instance)
    }
}
