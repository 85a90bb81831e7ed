/*
 * Fetches the sensor readings of one thing, for one sensor type and from a start time, as a
 * function from CacheMode to Single. The start time is sent as a string made by
 * DateFormatter.formatIsoUtc, and the response goes through SensorListCopyMapper before it reaches
 * the subscriber.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.sensor.Sensor
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import app.util.DateFormatter
import io.reactivex.Single
import syncup.api.SyncUpApi
import java.util.Date

/**
 * The type is sent as its enum constant name in lower case, so a constant named ABC goes out as
 * abc; renaming a constant changes the value sent.
 */
internal class SensorHistoryRequest(
	private val overrides: (RequestOverrides)?,
	private val holder: ServiceHolder<SyncUpApi>,
	private val thingId: String,
	private val type: Sensor.Type,
	private val startDateTime: Date
): (CacheMode) -> Single<List<Sensor>> {

	// timeout overrides are read but not passed on
	override fun invoke(cacheMode: CacheMode) =
		holder.service.getSensorHistory(thingId, type.name.lowercase(), DateFormatter.formatIsoUtc(startDateTime),ApiCallOptions(cacheMode, overrides?.retryOptions, overrides?.timeoutOptions.let { null }))
			.map(SensorListCopyMapper)
}
