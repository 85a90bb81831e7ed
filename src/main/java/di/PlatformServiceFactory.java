/*
 * Builds the PlatformApi from an OkHttpClient, LoginSettings, a PreferenceJsonStore and an
 * AnalyticsTracker. Each stored Provider supplies one argument, and get() resolves them and calls
 * the static providePlatformService. That method delegates to NetworkDependency.INSTANCE and
 * throws a NullPointerException if the result is null. Unlike the two-input factories here, this
 * one also needs the store and the analytics tracker.
 */
package di;

import app.login.LoginSettings;
import com.pelvimex.sync_up_analytics_sdk.AnalyticsTracker;
import com.pelvimex.sync_up_mobile_sdk.NetworkDependency;
import com.pelvimex.sync_up_mobile_sdk.platformprovider.PlatformApi;
import storage2.PreferenceJsonStore;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class PlatformServiceFactory implements dagger.internal.Factory<PlatformApi> {
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<LoginSettings> configProvider;
  /**
   * Supplies the preference-backed JSON store that goes to NetworkDependency as the third
   * argument.
   */
  private final Provider<PreferenceJsonStore> storeProvider;
  private final Provider<AnalyticsTracker> analyticsProvider;

  public PlatformServiceFactory(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<LoginSettings> configProvider,
      Provider<PreferenceJsonStore> storeProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.configProvider = configProvider;
    this.storeProvider = storeProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static PlatformServiceFactory create(Provider<OkHttpClient> okHttpClientProvider, Provider<LoginSettings> configProvider, Provider<PreferenceJsonStore> storeProvider, Provider<AnalyticsTracker> analyticsProvider) {
    return new PlatformServiceFactory(okHttpClientProvider, configProvider, storeProvider, analyticsProvider);
  }

  /**
   * Static form for callers that hold ready values. The arguments go to NetworkDependency.INSTANCE
   * in this same order.
   */
  public static PlatformApi providePlatformService(OkHttpClient okHttpClient, LoginSettings config, PreferenceJsonStore store, AnalyticsTracker analyticsTracker) {
      return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkDependency.INSTANCE.providePlatformServiceProvider(okHttpClient, config, store, analyticsTracker));
    }

  @Override
  public PlatformApi get() {
    // All four providers are resolved on each call, client first, and this factory caches nothing.
    return providePlatformService(okHttpClientProvider.get(), configProvider.get(), storeProvider.get(), analyticsProvider.get());
  }
}
