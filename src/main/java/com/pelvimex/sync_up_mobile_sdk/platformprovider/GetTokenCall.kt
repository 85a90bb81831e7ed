/*
 * Requests a token from the service with a user name and password fixed at construction. Each
 * invocation adds its cache mode and any retry options from the overrides.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.authorization.TokenResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import syncup.api.SyncUpApi
import callback.IntegerCallback
import io.reactivex.Single

internal class GetTokenCall(private val overrides: RequestOverrides?, private val serviceHolder: ServiceHolder<SyncUpApi>, private val provider: PlatformDataProvider, private val username: String, private val password: String) : IntegerCallback<CacheMode, Single<TokenResponse>> {
    /**
     * clientId and clientSecret in provider's build config must be non-null. The !! checks run
     * while the arguments are built, so a null throws NullPointerException out of invoke itself,
     * not through the returned Single.
     */
    override fun invoke(cacheMode: CacheMode): Single<TokenResponse> {
        val retryOptions = if (overrides == null) null else overrides.retryOptions
        val timeoutOptions = if (overrides == null) null else overrides.timeoutOptions
        val options = ApiCallOptions(cacheMode, retryOptions, null)
        // Password grant: client credentials first, then the user's name and password with scope "user"
        return serviceHolder.service.requestToken(
            provider.buildConfig.clientId!!,
            provider.buildConfig.clientSecret!!,
            "password",
            null,
            null,
            username,
            password,
            "user",
            options
        )
    }
}
