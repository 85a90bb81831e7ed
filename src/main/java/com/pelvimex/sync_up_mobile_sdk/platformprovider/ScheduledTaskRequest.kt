/*
 * Fetches the family location tasks for one taskId, as a function from CacheMode to Single whose
 * result is still a list.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.scheduledtasks.AlertsFamilyLocation
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Single
import syncup.api.SyncUpApi

/**
 * Each invoke builds new ApiCallOptions, so one instance can be called again with another cache
 * mode against the same taskId.
 */
internal class ScheduledTaskRequest(
	private val overrides: (RequestOverrides)?,
	private val holder: ServiceHolder<SyncUpApi>,
	private val taskId: String
): (CacheMode) -> Single<List<AlertsFamilyLocation>> {

	// timeout overrides are read but not passed on
	override fun invoke(cacheMode: CacheMode) =
		holder.service.getFamilyLocationTasks(taskId, ApiCallOptions(cacheMode, overrides?.retryOptions, overrides?.timeoutOptions.let { null }))
}
