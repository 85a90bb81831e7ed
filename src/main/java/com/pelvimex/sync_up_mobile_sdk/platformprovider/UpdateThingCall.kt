/*
 * Sends an UpdateThing to the service and yields the result as a Single of unknown element type,
 * wrapped as a function from CacheMode. Unlike the other calls, no separate id is stored; the
 * UpdateThing is the whole request.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.update.UpdateThing
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import syncup.api.SyncUpApi
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Single

class UpdateThingCall(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val thing: UpdateThing
) : Function1<CacheMode, Single<*>> {

    /**
     * The star projection means callers get no typed result and must cast to use it.
     */
    override fun invoke(cacheMode: CacheMode): Single<*> {
        val retryOptions = overrides?.retryOptions
        // Read but not passed on; the third option stays unset
        overrides?.timeoutOptions
        return serviceHolder.service.updateThing(
            thing,
            ApiCallOptions(cacheMode, retryOptions, null)
        ).map { updated -> updated } // passes the updated thing through unchanged
    }
}
