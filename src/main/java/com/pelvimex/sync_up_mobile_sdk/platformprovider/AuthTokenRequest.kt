package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.authorization.TokenResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import syncup.api.SyncUpApi
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Single

internal class AuthTokenRequest (
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val provider: PlatformDataProvider,
    private val grantType: String,
    private val assertion: String?,
    private val refreshToken: String?): (CacheMode) -> Single<TokenResponse> {

    override fun invoke(cacheMode: CacheMode): Single<TokenResponse> {
        val retryOverride = overrides?.retryOptions
        // The timeout override is read but not passed on.
        overrides?.timeoutOptions
        val options: ApiCallOptions = ApiCallOptions(cacheMode, retryOverride, null)
        // buildConfig is read once per credential. A null clientId or clientSecret
        // throws NullPointerException before any request is sent. The two nulls and "user" are the
        // same for every grant type.
        return serviceHolder.service.requestToken(
            provider.buildConfig.clientId!!,
            provider.buildConfig.clientSecret!!,
            grantType,
            assertion,
            refreshToken,
            null,
            null,
            "user",
            options
        )

    }

}
