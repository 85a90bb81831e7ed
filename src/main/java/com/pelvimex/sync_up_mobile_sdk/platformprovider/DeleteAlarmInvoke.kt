/*
 * Deletes one alarm, using the id given at construction, through the SyncUp service, as a function
 * of the cache mode that returns the service's Completable.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Completable
import syncup.api.SyncUpApi

class DeleteAlarmInvoke(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val alarmId: String
) : (CacheMode) -> Completable {

    /**
     * Each call builds options from the cache mode and any retry override, then passes them along
     * with the fixed alarmId.
     */
    override fun invoke(cacheMode: CacheMode) : Completable =
        ApiCallOptions(
            cacheMode = cacheMode,
            retryOptions = overrides?.retryOptions,
            // the timeout override is read but not passed on
            timeoutOptions = overrides?.timeoutOptions.let { null }
        ).let { options ->
            serviceHolder.service.deleteAlarm(alarmId, options)
        }
}
