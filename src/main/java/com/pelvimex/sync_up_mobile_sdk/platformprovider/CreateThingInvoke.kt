package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Single
import syncup.api.SyncUpApi

/**
 * The onboarding thing is fixed when the object is built, so every invocation sends the same
 * payload with the given cache mode.
 */
class CreateThingInvoke(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val thing: com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.onboard.OnBoardThing
) : (CacheMode) -> Single<*> {

    override fun invoke(cacheMode: CacheMode): Single<*> {

        val apiCallOptions = ApiCallOptions(
            cacheMode = cacheMode,
            retryOptions = overrides?.retryOptions,
            // the timeout override is read but not passed on
            timeoutOptions = overrides?.timeoutOptions.let { null }
        )

        // The result is passed through map with ThingIdentity.instance, and comes back as
        // Single<*>, so callers must know the element type.
        return serviceHolder.service.onboardThing(thing, apiCallOptions)
            .map(ThingIdentity.instance)
    }
}
