/*
 * Builds a PhoneLocationProvider from an OkHttpClient and LoginSettings for a Dagger-style graph.
 * get() resolves both stored providers and passes the values to the static
 * providePhoneLocationService. That method lets NetworkDependency.INSTANCE do the construction and
 * throws a NullPointerException on a null result.
 */
package di;

import app.login.LoginSettings;
import com.pelvimex.sync_up_mobile_sdk.NetworkDependency;
import com.pelvimex.sync_up_mobile_sdk.phonelocationprovider.PhoneLocationProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class PhoneLocationServiceFactory implements dagger.internal.Factory<PhoneLocationProvider> {
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<LoginSettings> configProvider;

  public PhoneLocationServiceFactory(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<LoginSettings> configProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.configProvider = configProvider;
  }

  public static PhoneLocationServiceFactory create(Provider<OkHttpClient> okHttpClientProvider, Provider<LoginSettings> configProvider) {
    return new PhoneLocationServiceFactory(okHttpClientProvider, configProvider);
  }

  /**
   * Static form for callers that hold ready values. The work is done by
   * NetworkDependency.INSTANCE.
   */
  public static PhoneLocationProvider providePhoneLocationService(OkHttpClient okHttpClient, LoginSettings config) {
      return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkDependency.INSTANCE.providePhoneLocationServiceProvider(okHttpClient, config));
    }

  @Override
  public PhoneLocationProvider get() {
    // The HTTP client is resolved before the settings on every call, and no result is kept between
    // calls.
    return providePhoneLocationService(okHttpClientProvider.get(), configProvider.get());
  }
}
