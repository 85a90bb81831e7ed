/*
 * Onboards an OnboardAllThing through the SyncUp service and emits the resulting AllThing.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions as CacheRequest
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.AllThing
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.onboard.OnboardAllThing
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import syncup.api.SyncUpApi
import io.reactivex.Single

class CreateAllThingCall (private val overrides: RequestOverrides?,
                          private val serviceHolder: ServiceHolder<SyncUpApi>, private val thing: OnboardAllThing)
    : (CacheMode) -> Single<AllThing> {
    override fun invoke(cacheMode: CacheMode): Single<AllThing> {
        val retryOptions = overrides?.retryOptions
        overrides?.timeoutOptions
        val cacheRequest = CacheRequest(cacheMode, retryOptions, null)

        // The service result passes through ThingIdentityMapper before it reaches subscribers, so
        // any change to that mapper changes what this call emits. A failure from the service skips
        // the map and arrives as the Single's error.
        return serviceHolder.service.onboardAllThing(thing, cacheRequest).map(ThingIdentityMapper)
    }
}
