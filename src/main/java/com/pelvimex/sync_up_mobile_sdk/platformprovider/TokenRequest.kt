/*
 * Requests an auth token as a function from CacheMode to Single, sending the client id and secret
 * from the provider's build config along with the grant type and the assertion or refresh token
 * given at construction.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.authorization.TokenResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Single
import syncup.api.SyncUpApi

internal class TokenRequest constructor(
	private val overrides: (RequestOverrides)?,
	private val holder: ServiceHolder<SyncUpApi>,
	private val provider: PlatformDataProvider,
	private val grantType: String,
	private val assertion: String?,
	private val refreshToken: String?
): (CacheMode) -> Single<TokenResponse> {

	/**
	 * The build config is read on each invoke, not at construction.
	 */
	override fun invoke(cacheMode: CacheMode): Single<TokenResponse> {
		// timeout overrides are read but not passed on
		val options = ApiCallOptions(cacheMode, overrides?.retryOptions, overrides?.timeoutOptions.let { null })
		// If clientId or clientSecret is null, the !! throws a NullPointerException from invoke
		// itself, before any Single exists, so the error does not come through onError. The two
		// nulls and the literal "user" are sent the same on every call.
		return holder.service.requestToken(provider.buildConfig.clientId!!, provider.buildConfig.clientSecret!!,
			grantType, assertion, refreshToken, null, null, "user", options)
	}
}
