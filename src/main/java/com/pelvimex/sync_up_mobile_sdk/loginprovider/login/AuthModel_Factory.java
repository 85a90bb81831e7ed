/*
 * Builds AuthModel objects for Dagger from six providers. get() pulls a value from five of them,
 * wraps platformInfoProvider in a Lazy and passes all six to the AuthModel constructor through
 * newInstance. The constructor and create only store the providers, so nothing is resolved until
 * get() runs.
 */
package com.pelvimex.sync_up_mobile_sdk.loginprovider.login;

import android.app.Application;

import app.login.LoginSettings;

import com.pelvimex.sync_up_mobile_sdk.platformprovider.PlatformApi;
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.AuthTokenProvider;
import com.pelvimex.sync_up_mobile_sdk.utils.UserDefaults;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import app.util.ActivityTracker;

public final class AuthModel_Factory implements Factory<AuthModel> {
  private final Provider<UserDefaults> userDefaultsProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Supplies the LoginSettings passed third to the AuthModel constructor.
   */
  private final Provider<LoginSettings> authTokenStoreProvider;

  private final Provider<PlatformApi> platformInfoProvider;

  /**
   * Supplies the AuthTokenProvider passed fifth.
   */
  private final Provider<AuthTokenProvider> networkServiceProvider;

  /**
   * Supplies the ActivityTracker passed last.
   */
  private final Provider<ActivityTracker> loginConfigProvider;

  public AuthModel_Factory(Provider<UserDefaults> userDefaultsProvider,
      Provider<Application> applicationProvider,
      Provider<LoginSettings> authTokenStoreProvider,
      Provider<PlatformApi> platformInfoProvider,
      Provider<AuthTokenProvider> networkServiceProvider,
      Provider<ActivityTracker> loginConfigProvider) {
    this.userDefaultsProvider = userDefaultsProvider;
    this.applicationProvider = applicationProvider;
    this.authTokenStoreProvider = authTokenStoreProvider;
    this.platformInfoProvider = platformInfoProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.loginConfigProvider = loginConfigProvider;
  }

  @Override
  public AuthModel get() {
    // DoubleCheck.lazy defers asking for the PlatformApi until AuthModel first reads the Lazy,
    // then caches it for that AuthModel. Each call here still builds a new AuthModel with its own
    // Lazy.
    return newInstance(userDefaultsProvider.get(), applicationProvider.get(), authTokenStoreProvider.get(), DoubleCheck.lazy(platformInfoProvider), networkServiceProvider.get(), loginConfigProvider.get());
  }

  public static AuthModel_Factory create(Provider<UserDefaults> userDefaultsProvider,
      Provider<Application> applicationProvider,
      Provider<LoginSettings> authTokenStoreProvider,
      Provider<PlatformApi> platformInfoProvider,
      Provider<AuthTokenProvider> networkServiceProvider,
      Provider<ActivityTracker> loginConfigProvider) {
    return new AuthModel_Factory(userDefaultsProvider, applicationProvider, authTokenStoreProvider, platformInfoProvider, networkServiceProvider, loginConfigProvider);
  }

  /**
   * Builds an AuthModel from values already in hand, without providers. The argument order must
   * match the AuthModel constructor.
   */
  public static AuthModel newInstance(UserDefaults userDefaults, Application application,
      LoginSettings authTokenStore, Lazy<PlatformApi> platformInfo, AuthTokenProvider networkService,
      ActivityTracker loginConfig) {
    return new AuthModel(userDefaults, application, authTokenStore, platformInfo, networkService, loginConfig);
  }
}
