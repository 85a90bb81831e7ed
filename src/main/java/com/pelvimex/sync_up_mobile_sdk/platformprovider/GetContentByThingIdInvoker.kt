package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.content.ContentType
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import syncup.api.SyncUpApi
import callbacks.IntegerCallback
import calls.ApiCall2

/**
 * Requests the content list of one ContentType for one thing. The call result is typed Any, not a
 * model class.
 */
internal class GetContentByThingIdInvoker(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder,
    private val thingId: String,
    private val type: ContentType
) : IntegerCallback<CacheMode, ApiCall2<Any>> {
    override fun invoke(cacheMode: CacheMode): ApiCall2<Any> {
        val retryOptions = overrides?.retryOptions
        // timeout overrides are read but not passed on
        overrides?.timeoutOptions
        val apiCallOptions = ApiCallOptions(
            callOptions = cacheMode,
            retryOptions = retryOptions,
            timeoutOptions = null
        )
        // thingId is passed as serialNumber. The cast throws ClassCastException if the service is
        // not a SyncUpApi.
        return (serviceHolder.getService() as SyncUpApi).getContentList(
            serialNumber = thingId,
            type = type,
            apiCallOptions = apiCallOptions
        )
    }
}
