package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions as CacheRequest
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.logs.CallLogHistory
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import syncup.api.SyncUpApi
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Single

/**
 * A function that returns an [Single] that gets paged call log history for a thing.
 *
 * @param thingId The ID of the thing.
 * @param startDateTime The earliest date and time at which the history should be retrieved.
 * @param endDateTime The latest date and time at which the history should be retrieved.
 * @param pageSize The requested page size.
 * @param continuationToken The continuation token to resume paging from a previous call.
 *
 */
class GetPagedCallLogHistoryCall(private val overrides: RequestOverrides?,
                                 private val serviceHolder: ServiceHolder<SyncUpApi>,
                                 private val thingId: String,
                                 private val startDateTime: String,
                                 private val endDateTime: String,
                                 private val pageSize: Int?,
                                 private val continuationToken: String,
    ) : (CacheMode) -> Single<CallLogHistory> {
        /**
         * pageSize may be null and is forwarded as is. continuationToken is non-null, so callers
         * must always supply a string.
         */
        override fun invoke(cacheMode: CacheMode): Single<CallLogHistory> {
        val retryOptions = overrides?.retryOptions
        val timeoutOptions = overrides?.timeoutOptions
        val callContext = CacheRequest(cacheMode, retryOptions, null)
        return with(serviceHolder.service) {
            // The arguments are positional. startDateTime and endDateTime are both String, so
            // swapping them still compiles but asks for a different range. Keep the order of
            // getCallLogHistory.
            this.getCallLogHistory(thingId,
                startDateTime,
                endDateTime,
                pageSize,
                continuationToken, callContext)
        }
    }
}
