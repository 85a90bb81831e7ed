/*
 * Posts a telemetry payload for one installation through an AuthApi service holder and emits the
 * raw Gson JsonObject response without mapping it to a model. The neighbouring calls here use
 * SyncUpApi instead. Invocation still takes a CacheMode, so the class keeps the same (CacheMode)
 * -> Single shape as its siblings.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import com.google.gson.JsonObject
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.telemetry.TelemetryPayload
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import apioptions.RetryOptions
import io.reactivex.Single
import syncup.api.AuthApi

class PostTelemetryPlatformCall(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<AuthApi>,
    private val installationId: String,
    private val telemetryPayload: TelemetryPayload
) : (CacheMode) -> Single<JsonObject> {
    override fun invoke(cacheMode: CacheMode): Single<JsonObject> {
        val retryOptions: RetryOptions? = overrides?.retryOptions
        // queried but not passed on
        overrides?.timeoutOptions
        // built but not handed to the call
        ApiCallOptions(cacheMode, retryOptions, null)

        // Both values are fixed at construction, so invoking the same instance again resends the
        // same payload for the same installation.
        return serviceHolder.service.postTelemetry(installationId, telemetryPayload)
    }
}
