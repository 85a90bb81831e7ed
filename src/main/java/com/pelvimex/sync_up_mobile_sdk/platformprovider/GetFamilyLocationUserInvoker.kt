package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2.user.IdTokenBody
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import syncup.api.SyncUpApi
import callback.IntegerCallback
import io.reactivex.Single

/**
 * Builds the family location user call. The body is an IdTokenBody made from the provider's auth
 * id token.
 */
internal class GetFamilyLocationUserInvoker(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val provider: PlatformDataProvider
) : IntegerCallback<CacheMode, Single<Any>> {
    override fun invoke(cacheMode: CacheMode): Single<Any> {
        val retryOptions = overrides?.retryOptions
        // timeout overrides are read but not passed on
        overrides?.timeoutOptions
        val apiCallOptions = ApiCallOptions(
            cacheMode = cacheMode,
            retryOptions = retryOptions,
            timeoutOptions = null
        )
        // authIdToken is read on every invoke, so each call carries the token current at that
        // moment, not one captured at construction.
        return serviceHolder.service.createFamilyLocationUser(
            userRequest = IdTokenBody(
                idToken = provider.authIdToken
            ),
            apiCallOptions = apiCallOptions
        )
    }
}
