/*
 * Fetches the user's tasks as a function from CacheMode to Single, with no id or other argument.
 * Each invoke builds new ApiCallOptions from the given cache mode and any retry overrides.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.task.Task
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Single
import syncup.api.SyncUpApi

internal class TasksRequest(
	private val overrides: (RequestOverrides)?,
	private val holder: ServiceHolder<SyncUpApi>
): (CacheMode) -> Single<List<Task>> {

	// timeout overrides are read but not passed on
	override fun invoke(cacheMode: CacheMode): Single<List<Task>> =
		holder.service.getUserTasks(ApiCallOptions(cacheMode, overrides?.retryOptions, overrides?.timeoutOptions.let { null }))
}
