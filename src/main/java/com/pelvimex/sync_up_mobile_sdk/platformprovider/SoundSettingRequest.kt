/*
 * Fetches the sound settings of one thing as a function from CacheMode to Single. Unlike most of
 * these requests, the result is a single response, not a list.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.SoundSettingsResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Single
import syncup.api.SyncUpApi

/**
 * Retry options are null when overrides is null.
 */
internal class SoundSettingRequest(
	private val overrides: (RequestOverrides)?,
	private val holder: ServiceHolder<SyncUpApi>,
	private val thingId: String
): (CacheMode) -> Single<SoundSettingsResponse> {

	// timeout overrides are read but not passed on
	override fun invoke(cacheMode: CacheMode) =
		holder.service.getSoundSettings(thingId, ApiCallOptions(cacheMode, overrides?.retryOptions, overrides?.timeoutOptions.let { null }))
}
