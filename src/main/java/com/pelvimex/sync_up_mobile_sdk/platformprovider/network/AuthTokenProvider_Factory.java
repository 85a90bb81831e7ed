/*
 * Supplies AuthTokenProvider objects for dependency injection. Each call to get() takes the
 * preference store and login settings straight from their providers, but hands over PlatformApi
 * only as a Lazy, so the API object is not resolved while the token provider is being built.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.network;

import dagger.internal.Factory;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import storage2.PreferenceJsonStore;
import com.pelvimex.sync_up_mobile_sdk.platformprovider.PlatformApi;
import app.login.LoginSettings;
import javax.inject.Provider;

/**
 * Builds AuthTokenProvider from its @Inject constructor; every get() makes a new instance.
 */
public final class AuthTokenProvider_Factory implements Factory<AuthTokenProvider> {
  private final Provider<PreferenceJsonStore> preferenceSettingsManagerProvider;
  private final Provider<PlatformApi> apiCallsProvider;
  private final Provider<LoginSettings> buildConfigProvider;

  public AuthTokenProvider_Factory(Provider<PreferenceJsonStore> preferenceSettingsManagerProvider, Provider<PlatformApi> apiCallsProvider, Provider<LoginSettings> buildConfigProvider) {
    this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
    this.apiCallsProvider = apiCallsProvider;
    this.buildConfigProvider = buildConfigProvider;
  }

  @Override
  public AuthTokenProvider get() {
    // DoubleCheck.lazy gives each new AuthTokenProvider its own Lazy. That Lazy resolves
    // PlatformApi on its first get() and returns the same object afterwards, while the other two
    // dependencies are fetched eagerly right here.
    return newInstance(preferenceSettingsManagerProvider.get(), DoubleCheck.lazy(apiCallsProvider), buildConfigProvider.get());
  }

  public static AuthTokenProvider_Factory create(Provider<PreferenceJsonStore> preferenceSettingsManagerProvider, Provider<PlatformApi> apiCallsProvider, Provider<LoginSettings> buildConfigProvider) {
    return new AuthTokenProvider_Factory(preferenceSettingsManagerProvider, apiCallsProvider, buildConfigProvider);
  }

  /**
   * Static, so code that already holds the three dependencies can build one without any providers.
   */
  public static AuthTokenProvider newInstance(PreferenceJsonStore preferenceSettingsManager, Lazy<PlatformApi> apiCalls, LoginSettings buildConfig) {
    return new AuthTokenProvider(preferenceSettingsManager, apiCalls, buildConfig);
  }
}
