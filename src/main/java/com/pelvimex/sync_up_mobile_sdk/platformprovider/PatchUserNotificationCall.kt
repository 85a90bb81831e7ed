/*
 * Patches the notification named by notificationId with a list of JSON patches via
 * SyncUpApi.updateNotification and emits the resulting Notification. The instance acts as a
 * function of CacheMode. Each invoke combines that mode with the retry options from overrides, or
 * null when there are none, into one ApiCallOptions for the request.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.user.Notification
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.JsonPatch
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import apioptions.RetryOptions
import io.reactivex.Single
import syncup.api.SyncUpApi

class PatchUserNotificationCall(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val notificationId: String,
    private val patches: List<JsonPatch>
) : (CacheMode) -> Single<Notification> {
    override fun invoke(cacheMode: CacheMode): Single<Notification> {
        val retryOptions: RetryOptions? = overrides?.retryOptions
        // queried but not passed on
        overrides?.timeoutOptions
        val options = ApiCallOptions(cacheMode, retryOptions, null)

        // The patch list is passed as given, in its original order.
        return serviceHolder.service.updateNotification(notificationId, patches, options)
    }
}
