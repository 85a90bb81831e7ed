package com.pelvimex.sync_up_mobile_sdk.platformprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.AllThing
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.update.UpdateAllThing
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import io.reactivex.Single
import syncup.api.SyncUpApi
import callback.IntegerCallback

/**
 * Wraps updateAllThing and returns the result as Single<AllThing>.
 */
class UpdateAllThingCall(private val overrides:RequestOverrides?,
                         private val serviceHolder: ServiceHolder<SyncUpApi>,
                         thing:UpdateAllThing)
    : IntegerCallback<CacheMode, Single<AllThing>> {

    private val thing: UpdateAllThing = thing
    override fun invoke(cacheMode: CacheMode): Single<AllThing> {
        // Retry options are null when no overrides are given.
        val retryOptions = overrides?.retryOptions
        // timeout options are read but not passed on
        overrides?.timeoutOptions
        val options = ApiCallOptions(cacheMode,
            retryOptions, null)

        // The response goes through ThingCastMapper so callers get AllThing.
        return serviceHolder.service.updateAllThing(thing, options).map(ThingCastMapper)
    }
}
