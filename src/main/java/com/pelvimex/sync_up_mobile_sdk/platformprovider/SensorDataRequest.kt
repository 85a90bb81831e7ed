/*
 * Fetches the sensor data of one device as a function from CacheMode to Single.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Single
import syncup.api.SyncUpApi

/**
 * The result is typed Any, so a caller must check or cast it before use; the deviceId is fixed for
 * the life of the object.
 */
internal class SensorDataRequest(
	private val overrides: (RequestOverrides)?,
	private val holder: ServiceHolder<SyncUpApi>,
	private val deviceId: String
): (CacheMode) -> Single<Any> {

	// timeout overrides are read but not passed on
	override fun invoke(cacheMode: CacheMode) =
		holder.service.getDeviceSensors(deviceId, ApiCallOptions(cacheMode, overrides?.retryOptions, overrides?.timeoutOptions.let { null }))
}
