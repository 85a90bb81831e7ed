package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions as CacheRequest
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.user.UserNotification
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import syncup.api.SyncUpApi
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Single

/**
 * A function that returns an [Single] that gets Notifications
 *
 * @param startDateTime The earliest date and time at which a notification should be retrieved.
 * @param pageSize The requested page size.
 * @param continuationToken The continuation token to resume paging from a previous call.
 *
 */
class GetPagedNotificationsCall(private val overrides: RequestOverrides?,
                                private val serviceHolder: ServiceHolder<SyncUpApi>,
                                private val startDateTime: String,
                                private val pageSize: Int?,
                                private val continuationToken: String?,
    ) : (CacheMode) -> Single<UserNotification> {

        /**
         * A nullable pageSize is passed through unchanged. continuationToken must be a non-null
         * string on every page.
         */
        override fun invoke(cacheMode: CacheMode): Single<UserNotification> {
        val retryOptions = overrides?.retryOptions
        val timeoutOptions = overrides?.timeoutOptions
        val callContext = CacheRequest(cacheMode, retryOptions, null)
        return with(serviceHolder.service) {
            // The arguments are positional, and three of them are strings or nullable values, so
            // the order must follow getPagedNotifications.
            getPagedNotifications(startDateTime, pageSize, continuationToken, callContext)
        }
    }
}
