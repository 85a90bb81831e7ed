/*
 * Fetches the SMS logs of one thing, choosing between two service calls by whether query
 * parameters were given.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.logs.SmsLog
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Single
import syncup.api.SyncUpApi

internal class SmsLogHistoryRequest(
	private val overrides: (RequestOverrides)?,
	private val holder: ServiceHolder<SyncUpApi>,
	private val queries: Map<String, String>?,
	private val thingId: String
): (CacheMode) -> Single<List<SmsLog>> {

	override fun invoke(cacheMode: CacheMode): Single<List<SmsLog>> {
		// timeout overrides are read but not passed on
		val options = ApiCallOptions(cacheMode, overrides?.retryOptions, overrides?.timeoutOptions.let { null })
		val api = holder.service
		// A non-null map, even an empty one, takes the getSmsLogs path; only a null map takes the
		// getSmsLogList call.
		return queries?.run {
			// Inside run, this is the queries map, passed as is with the same options as the plain
			// call.
			api.getSmsLogs(thingId, this, options)
		} ?: api.getSmsLogList(thingId, options)
	}
}
