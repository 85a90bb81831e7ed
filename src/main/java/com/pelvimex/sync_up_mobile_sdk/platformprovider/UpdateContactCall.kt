/*
 * Updates one contact by id with a CreateContactRequest body and returns the service's Contact as
 * a Single. The id and request are fixed at construction. Invoke takes the cache mode, combines it
 * with any retry override into ApiCallOptions and passes all three to updateContact.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.contacts.Contact
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.contacts.CreateContactRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import io.reactivex.Single
import syncup.api.SyncUpApi
import callback.IntegerCallback

class UpdateContactCall(private val overrides: RequestOverrides?,
                        private val serviceHolder: ServiceHolder<SyncUpApi>,
                        contactId:String,
                        request:CreateContactRequest)
    :IntegerCallback<CacheMode, Single<Contact>> {
    /**
     * The request type is the same one used for creating contacts; here it is sent as the update
     * body.
     */
    private val request: CreateContactRequest = request
    private val contactId = contactId
    override fun invoke(cacheMode: CacheMode):Single<Contact>{
        // Retry options are null when no overrides were given.
        val retryOptions = overrides?.retryOptions
        // timeout options are read but not passed on
        overrides?.timeoutOptions
        val options = ApiCallOptions(cacheMode,
            retryOptions, null)

        // The contact id comes first and the options last. The service is read on each invoke.
        return serviceHolder.service.updateContact(contactId, request,  options)
    }
}
