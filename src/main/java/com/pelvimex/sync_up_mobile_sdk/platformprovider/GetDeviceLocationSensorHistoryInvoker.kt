/*
 * Fetches a device's sensor-based location history from a start time, with an optional page and
 * size. The Date is kept as given and becomes a UTC string only when invoke runs. Page, size and
 * device id are forwarded unchanged, and the Single<Any> from getDeviceSensorLocationHistory is
 * returned.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import app.util.DateFormatter
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import java.util.Date
import syncup.api.SyncUpApi
import callback.IntegerCallback
import io.reactivex.Single

/**
 * startDateTime is a non-null Date, so a start time is always required. page and size may be null,
 * and are then passed on as null.
 */
internal class GetDeviceLocationSensorHistoryInvoker(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val deviceId: String,
    private val startDateTime: Date,
    private val page: Int?,
    private val size: Int?
) : IntegerCallback<CacheMode, Single<Any>> {
    override fun invoke(cacheMode: CacheMode): Single<Any> {
        val retryOptions = overrides?.retryOptions
        // timeout overrides are read but not passed on
        overrides?.timeoutOptions
        val apiCallOptions = ApiCallOptions(
            cacheMode = cacheMode,
            retryOptions = retryOptions,
            timeoutOptions = null
        )
        // formatUtc turns startDateTime into the start-date-time string on each invoke.
        return serviceHolder.service.getDeviceSensorLocationHistory(
            deviceId = deviceId,
            startDateTime = DateFormatter.formatUtc(startDateTime),
            page = page,
            size = size,
            apiCallOptions = apiCallOptions
        )
    }
}
