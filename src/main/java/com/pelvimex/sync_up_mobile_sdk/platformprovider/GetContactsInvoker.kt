/*
 * Builds the fetch for the whole contact list. Unlike the single-contact invoker it takes no id,
 * so its only inputs are the overrides given at construction and the cache mode given at invoke.
 * The Single from the service's getContacts is returned as is.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.contacts.Contact
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import syncup.api.SyncUpApi
import callback.IntegerCallback
import io.reactivex.Single

internal class GetContactsInvoker(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>
) : IntegerCallback<CacheMode, Single<List<Contact>>> {
    override fun invoke(cacheMode: CacheMode): Single<List<Contact>> {
        val retryOptions = overrides?.retryOptions
        // timeout overrides are read but not passed on
        overrides?.timeoutOptions
        // A new ApiCallOptions is built on every invoke, so one invoker can be reused with
        // different cache modes.
        val apiCallOptions = ApiCallOptions(
            cacheMode = cacheMode,
            retryOptions = retryOptions,
            timeoutOptions = null
        )
        return serviceHolder.service.getContacts(
            apiCallOptions
        )
    }
}
