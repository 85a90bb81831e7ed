package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Completable
import syncup.api.SyncUpApi

/**
 * Only contactId reaches the service. Neither cacheMode nor the retry overrides affect this call,
 * which makes it the exception among these delete invokers.
 */
class DeleteContactInvoke(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val contactId: String
) : (CacheMode) -> Completable {

    // The options are built, but the contact deletion call takes none.
    override fun invoke(cacheMode: CacheMode): Completable =
        ApiCallOptions(
            cacheMode = cacheMode,
            retryOptions = overrides?.retryOptions,
            // the timeout override is read but not passed on
            timeoutOptions = overrides?.timeoutOptions.let { null }
        )

            .let { serviceHolder.service.deleteContact(contactId)

            }
        }
