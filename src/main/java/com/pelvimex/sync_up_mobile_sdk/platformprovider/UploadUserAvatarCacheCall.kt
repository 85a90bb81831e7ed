/*
 * Uploads the current user's avatar once a cache mode is given. No user id is sent, only the file
 * part made from the path, with options holding the cache mode and any retry override. The result
 * is a Completable that carries no value.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import syncup.api.SyncUpApi
import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import app.util.FilePartFactory

internal class UploadUserAvatarCacheCall(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val path: String
) : (CacheMode) -> io.reactivex.Completable {
    override fun invoke(cacheMode: CacheMode): io.reactivex.Completable {
        val api = serviceHolder.service
        // Null when overrides is null.
        val retryOptions = overrides?.retryOptions
        // The timeout override is read but not forwarded to the call options.
        overrides?.timeoutOptions
        val options = ApiCallOptions(
            cacheMode,
            retryOptions,
            null
        )
        return api.uploadCurrentUserAvatar(FilePartFactory.createFilePart(path), options)
    }
}
