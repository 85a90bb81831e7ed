package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions as CacheRequest
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.logs.SmsLogHistory
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import syncup.api.SyncUpApi
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Single

/**
 * A function that returns an [Single] that gets paged SMS log history for a thing.
 *
 * @param thingId The ID of the thing.
 * @param startDateTime The earliest date and time at which the history should be retrieved.
 * @param endDateTime The latest date and time at which the history should be retrieved.
 * @param pageSize The requested page size.
 * @param continuationToken The continuation token to resume paging from a previous call.
 *
 */
class GetPagedSmsLogHistoryCall(private val overrides: RequestOverrides?,
                                private val serviceHolder: ServiceHolder<SyncUpApi>,
                                private val thingId: String,
                                private val startDateTime: String,
                                private val endDateTime: String,
                                private val pageSize: Int?,
                                private val continuationToken: String,
    ) : (CacheMode) -> Single<SmsLogHistory> {
        /**
         * pageSize may be null and is forwarded untouched. continuationToken is non-null, so every
         * call, including the first, passes a string.
         */
        override fun invoke(cacheMode: CacheMode): Single<SmsLogHistory> {
        val retryOptions = overrides?.retryOptions
        val timeoutOptions = overrides?.timeoutOptions
        val callContext = CacheRequest(cacheMode, retryOptions, null)
        return with(serviceHolder.service) {
            // The arguments are positional. The two date strings share a type, so swapping them
            // compiles silently. Keep the parameter order of getSmsLogHistory.
            this.getSmsLogHistory(thingId, startDateTime, endDateTime, pageSize, continuationToken, callContext)
        }


    }
}
