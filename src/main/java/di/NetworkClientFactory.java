/*
 * Builds the OkHttpClient from six inputs: the auth model, the analytics tracker, an
 * AuthTokenProvider, the login settings, an Android Context and a set of request signers. Each
 * stored Provider feeds one argument of provideNetworkClient, which hands the actual assembly to
 * NetworkDependency.INSTANCE. The other factories in this package take an OkHttpClient as their
 * first input.
 */
package di;

import android.content.Context;

import app.login.LoginSettings;
import com.pelvimex.sync_up_analytics_sdk.AnalyticsTracker;
import com.pelvimex.sync_up_mobile_sdk.NetworkDependency;
import com.pelvimex.sync_up_mobile_sdk.loginprovider.login.AuthModel;
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.AuthTokenProvider;
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.interceptor.RequestSigner;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkClientFactory implements dagger.internal.Factory<OkHttpClient> {
  private final Provider<AuthModel> authModelProvider;
  private final Provider<AnalyticsTracker> analyticsProvider;
  /**
   * Supplies the AuthTokenProvider that goes to provideNetworkClient as the third argument, after
   * the analytics tracker.
   */
  private final Provider<AuthTokenProvider> networkProvider;
  private final Provider<LoginSettings> configProvider;
  private final Provider<Context> contextProvider;
  /**
   * A whole Set of RequestSigner values comes through this one provider, so its contents are fixed
   * by whatever builds that set. An empty set is passed on unchanged.
   */
  private final Provider<Set<RequestSigner>> interceptorsProvider;

  public NetworkClientFactory(
      Provider<AuthModel> authModelProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AuthTokenProvider> networkProvider,
      Provider<LoginSettings> configProvider,
      Provider<Context> contextProvider,
      Provider<Set<RequestSigner>> interceptorsProvider) {
    this.authModelProvider = authModelProvider;
    this.analyticsProvider = analyticsProvider;
    this.networkProvider = networkProvider;
    this.configProvider = configProvider;
    this.contextProvider = contextProvider;
    this.interceptorsProvider = interceptorsProvider;
  }

  public static NetworkClientFactory create(Provider<AuthModel> authModelProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<AuthTokenProvider> networkProvider, Provider<LoginSettings> configProvider, Provider<Context> contextProvider, Provider<Set<RequestSigner>> interceptorsProvider) {
    return new NetworkClientFactory(authModelProvider, analyticsProvider, networkProvider, configProvider, contextProvider, interceptorsProvider);
  }

  /**
   * Static form, so the client can be built from ready values without a factory instance.
   * Construction is delegated to NetworkDependency.INSTANCE, and the result is passed through
   * Preconditions.checkNotNullFromProvides before return.
   */
  public static OkHttpClient provideNetworkClient(AuthModel authModel, AnalyticsTracker analyticsTracker, AuthTokenProvider networkProvider, LoginSettings config, Context context, Set<RequestSigner> interceptors) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkDependency.INSTANCE.provideOkHttpClient(authModel, analyticsTracker, networkProvider,config, context, interceptors));
  }

  @Override
  public OkHttpClient get() {
    // Resolves all six providers on each call, in parameter order. Nothing is cached, so every
    // call reaches NetworkDependency again.
    return provideNetworkClient(authModelProvider.get(), analyticsProvider.get(), networkProvider.get(), configProvider.get(), contextProvider.get(), interceptorsProvider.get());
  }
}
