/*
 * Builds a CoreServiceProvider from an OkHttpClient and LoginSettings for a Dagger-style graph.
 * get() draws one value from each stored Provider and passes both to the static
 * provideCoreService. That method delegates the work to NetworkDependency.INSTANCE and throws a
 * NullPointerException if the result is null.
 */
package di;

import app.login.LoginSettings;
import com.pelvimex.sync_up_mobile_sdk.NetworkDependency;
import com.pelvimex.sync_up_mobile_sdk.coreprovider.CoreServiceProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class CoreServiceFactory implements dagger.internal.Factory<CoreServiceProvider> {
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<LoginSettings> configProvider;

  public CoreServiceFactory(
          Provider<OkHttpClient> okHttpClientProvider,
          Provider<LoginSettings> configProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.configProvider = configProvider;
  }

  public static CoreServiceFactory create(Provider<OkHttpClient> okHttpClientProvider, Provider<LoginSettings> configProvider) {
    return new CoreServiceFactory(okHttpClientProvider, configProvider);
  }

  /**
   * Static form for callers that hold ready values. The work is done by
   * NetworkDependency.INSTANCE.
   */
  public static CoreServiceProvider provideCoreService(OkHttpClient okHttpClient, LoginSettings config) {
      return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkDependency.INSTANCE.provideCoreServiceProvider(okHttpClient, config));
    }

  @Override
  public CoreServiceProvider get() {
    // Nothing is cached here: each call resolves both providers again, client first, and calls
    // NetworkDependency again.
    return provideCoreService(okHttpClientProvider.get(), configProvider.get());
  }
}
