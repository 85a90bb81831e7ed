/*
 * Builds AuthTokenProvider objects for Dagger from three providers. It resolves the
 * PreferenceJsonStore and LoginSettings at once, and the PlatformApi only through a Lazy.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.network;

import com.pelvimex.sync_up_mobile_sdk.platformprovider.PlatformApi;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import app.login.LoginSettings;

import storage2.PreferenceJsonStore;

import javax.inject.Provider;

public final class NetworkService_Factory implements Factory<AuthTokenProvider> {
  /**
   * Supplies the PreferenceJsonStore passed first to the AuthTokenProvider constructor.
   */
  private final Provider<PreferenceJsonStore> httpClientProvider;

  private final Provider<PlatformApi> platformInfoProvider;

  private final Provider<LoginSettings> authTokenStoreProvider;

  public NetworkService_Factory(Provider<PreferenceJsonStore> httpClientProvider,
      Provider<PlatformApi> platformInfoProvider,
      Provider<LoginSettings> authTokenStoreProvider) {
    this.httpClientProvider = httpClientProvider;
    this.platformInfoProvider = platformInfoProvider;
    this.authTokenStoreProvider = authTokenStoreProvider;
  }

  @Override
  public AuthTokenProvider get() {
    // Each call returns a new AuthTokenProvider. Its PlatformApi is requested from the provider at
    // most once, when the Lazy is first read.
    return newInstance(httpClientProvider.get(), DoubleCheck.lazy(platformInfoProvider), authTokenStoreProvider.get());
  }

  public static NetworkService_Factory create(Provider<PreferenceJsonStore> httpClientProvider,
      Provider<PlatformApi> platformInfoProvider,
      Provider<LoginSettings> authTokenStoreProvider) {
    return new NetworkService_Factory(httpClientProvider, platformInfoProvider, authTokenStoreProvider);
  }

  /**
   * Builds an AuthTokenProvider from values already in hand, skipping the providers. The argument
   * order matches the constructor.
   */
  public static AuthTokenProvider newInstance(PreferenceJsonStore httpClient,
      Lazy<PlatformApi> platformInfo, LoginSettings authTokenStore) {
    return new AuthTokenProvider(httpClient, platformInfo, authTokenStore);
  }
}
