/*
 * Builds the fetch for a single contact. The contact id is fixed when the invoker is made, and
 * each invoke call supplies only the cache mode. The result is the Single returned by the
 * service's getContact, passed back with no mapping or error handling.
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

internal class GetContactInvoker(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val contactId: String
) : IntegerCallback<CacheMode, Single<Contact>> {
    override fun invoke(cacheMode: CacheMode): Single<Contact> {
        // With null overrides the ?. call yields null, so the request goes out with no retry
        // options.
        val retryOptions = overrides?.retryOptions
        // timeout overrides are read but not passed on
        overrides?.timeoutOptions
        val apiCallOptions = ApiCallOptions(
            cacheMode = cacheMode,
            retryOptions = retryOptions,
            timeoutOptions = null
        )
        return serviceHolder.service.getContact(
            contactId, apiCallOptions
        )
    }
}
