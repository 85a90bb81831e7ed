/*
 * Fetches the list of things from an optional start time as a function from CacheMode to Single.
 * The time is formatted by DateFormatter.formatIsoLocal, not by the UTC formatter the sensor
 * history request uses.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Thing
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import app.util.DateFormatter
import io.reactivex.Single
import syncup.api.SyncUpApi
import java.util.Date

/**
 * Because invoke is an expression body, each call makes a new ThingListTracker, so no tracker
 * state carries over from one call to the next.
 */
internal class ThingsRequest(
	private val overrides: (RequestOverrides)?,
	private val holder: ServiceHolder<SyncUpApi>,
	private val startDateTime: Date?
): (CacheMode) -> Single<List<Thing>> {

	// timeout overrides are read but not passed on
	override fun invoke(cacheMode: CacheMode) =
		holder.service.getThings(DateFormatter.formatIsoLocal(startDateTime),ApiCallOptions(cacheMode, overrides?.retryOptions, overrides?.timeoutOptions.let { null }))
			.map(ThingListTracker<Thing, Thing>())
}
