/*
 * Fetches communication log history for a thing between two date-time strings and is invoked as a
 * function with a CacheMode. The cache mode and any retry override become ApiCallOptions, and
 * every other value is fixed at construction and passed straight to the service.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import syncup.api.SyncUpApi
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.logs.CommunicationLogHistory
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Single

internal class CommunicationLogHistoryRequest (
    private val overrides: RequestOverrides?, private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val thingId: String,
    private val startDateTime: String,
    private val endDateTime: String,
    private val pageSize: Int?,
    private val continuationToken: String): (CacheMode) -> Single<CommunicationLogHistory> {

    override fun invoke(cacheMode: CacheMode): Single<CommunicationLogHistory> {
        val retryOverride = overrides?.retryOptions
        // The timeout override is read but not passed on.
        overrides?.timeoutOptions
        val options: ApiCallOptions = ApiCallOptions(cacheMode, retryOverride, null)
        // A null pageSize is forwarded as null, and the date strings and continuationToken are not
        // parsed or checked here.
        return serviceHolder.service.getCommunicationLogHistory(thingId, startDateTime, endDateTime, pageSize, continuationToken, options)

    }

}
