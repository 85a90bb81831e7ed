/*
 * Creates a contact through the SyncUp service from a CreateContactRequest and emits the Contact
 * that is returned.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions as CacheRequest
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.contacts.Contact
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.contacts.CreateContactRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import syncup.api.SyncUpApi
import io.reactivex.Single

class CreateContactCall (private val overrides: RequestOverrides?,
                          private val serviceHolder: ServiceHolder<SyncUpApi>, request: CreateContactRequest)
    : (CacheMode) -> Single<Contact> {
    /**
     * This is a private read-only field, so the same request object is sent on every invoke.
     */
    private val request: CreateContactRequest = request
    override fun invoke(cacheMode: CacheMode): Single<Contact> {
        val retryOptions = overrides?.retryOptions
        overrides?.timeoutOptions
        // The options combine the caller's cacheMode with any retry settings taken from overrides.
        val cacheRequest = CacheRequest(cacheMode, retryOptions, null)

        return serviceHolder.service.createContact(request, cacheRequest)
    }
}
