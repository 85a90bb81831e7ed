/*
 * Marks a list of notifications as read through the SyncUp service and completes with no value.
 * The id list is captured at construction and passed on as given, so an empty list or one with
 * duplicates reaches the service unchanged.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions as CacheRequest
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import syncup.api.SyncUpApi
import io.reactivex.Completable

class BulkReadNotificationCall (private val overrides: RequestOverrides?,
                               private val serviceHolder: ServiceHolder<SyncUpApi>,private val notificationsIdList: List<String>)
    : (CacheMode) -> Completable {
    override fun invoke(cacheMode: CacheMode): Completable {
        val retryOptions = overrides?.retryOptions
        overrides?.timeoutOptions
        // A new options object is built on each invoke, so every call carries its own cache mode.
        val cacheRequest = CacheRequest(cacheMode, retryOptions, null)

        return serviceHolder.service.markNotificationsRead(notificationsIdList, cacheRequest)
    }
}
