/*
 * Wraps an update of one thing as a function of the cache mode. Invoking it builds ApiCallOptions
 * from the mode and the optional retry overrides, sends the stored UpdateThing, and maps the
 * returned Thing with UpdateThingMapper.
 */
package com.pelvimex.sync_up_mobile_sdk.trackerprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Thing
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.update.UpdateThing
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import syncup.TrackerApi
import io.reactivex.Single

class UpdateV2ThingCall(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<TrackerApi>,
    private val thing: UpdateThing
) : (CacheMode) -> Single<Thing> {

    override fun invoke(cacheMode: CacheMode): Single<Thing> {
        val retryOptions = overrides?.retryOptions
        // timeoutOptions is read but not passed on
        overrides?.timeoutOptions
        val options = ApiCallOptions(
            cacheMode,
            retryOptions,
            null
        )
        // UpdateThingMapper.instance hands back the same Thing object, so the result keeps the
        // Single<Thing> type.
        return serviceHolder.service.updateThing(thing, options)
            .map(UpdateThingMapper.instance)
    }
}
