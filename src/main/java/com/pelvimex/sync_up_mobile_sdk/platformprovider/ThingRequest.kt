/*
 * Fetches one thing by id as a function from CacheMode to Single. The response goes through
 * ThingIdentityFunction before the subscriber receives it.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Thing
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Single
import syncup.api.SyncUpApi

/**
 * Retry options are null when overrides is null.
 */
internal class ThingRequest(
	private val overrides: (RequestOverrides)?,
	private val holder: ServiceHolder<SyncUpApi>,
	private val id: String
): (CacheMode) -> Single<Thing> {

	// timeout overrides are read but not passed on
	override fun invoke(cacheMode: CacheMode) =
		holder.service.getThing(id, ApiCallOptions(cacheMode, overrides?.retryOptions, overrides?.timeoutOptions.let { null }))
			.map(ThingIdentityFunction)
}
