/*
 * Holds an avatar upload for the thing identified by petId until a cache mode is given. Each
 * invocation reads the service and builds options from the cache mode and any retry override. It
 * then makes a file part from the path and returns a Completable that signals only success or
 * failure.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import syncup.api.SyncUpApi
import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import app.util.FilePartFactory

internal class UploadAvatarCacheCall(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val petId: String,
    private val path: String
) : (CacheMode) -> io.reactivex.Completable {
    override fun invoke(cacheMode: CacheMode): io.reactivex.Completable {
        val api = serviceHolder.service
        val retryOptions = overrides?.retryOptions
        // The timeout override is read but not forwarded to the call options.
        overrides?.timeoutOptions
        val options = ApiCallOptions(
            cacheMode,
            retryOptions,
            null
        )
        return api.uploadThingAvatar(petId, FilePartFactory.createFilePart(path), options)
    }
}
