/*
 * Fetches notifications from a given start date-time onward, as a function of cache mode. The
 * start value is held as a String and sent untouched, so the caller must supply it in whatever
 * format the service expects; each invoke pairs the mode with retry settings from the optional
 * overrides.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions as CacheRequest
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.user.Notification
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import syncup.api.SyncUpApi
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Single

/**
 * A function that returns an [Single] that gets Notifications
 *
 * @param startDateTime The earliest date and time at which a notification should be retrieved.
 *
 **/
class GetNotificationsCall(private val overrides: RequestOverrides?,
                           private val serviceHolder: ServiceHolder<SyncUpApi>,
                           private val startDateTime: String,
    ) : (CacheMode) -> Single<List<Notification>> {
        override fun invoke(cacheMode: CacheMode): Single<List<Notification>> {
        val retryOptions = overrides?.retryOptions
        val timeoutOptions = overrides?.timeoutOptions
        val callContext = CacheRequest(cacheMode, retryOptions, null)
        return with(serviceHolder.service) {
            // The service's Single is returned directly, so results and errors reach the
            // subscriber exactly as the service emits them.
            getNotifications(startDateTime = startDateTime,
                apiCallOptions = callContext)
        }
    }
}
