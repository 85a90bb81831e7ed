/*
 * Builds the LoginProvider for a Dagger-style graph from an AuthModel and an AnalyticsTracker.
 * get() pulls one value from each stored Provider and forwards them to the static
 * provideLoginService. That method delegates to NetworkDependency.INSTANCE and throws a
 * NullPointerException if the result is null.
 */
package di;

import com.pelvimex.sync_up_analytics_sdk.AnalyticsTracker;
import com.pelvimex.sync_up_mobile_sdk.NetworkDependency;
import com.pelvimex.sync_up_mobile_sdk.loginprovider.login.AuthModel;
import login.LoginProvider;

import javax.inject.Provider;

public final class LoginServiceFactory implements dagger.internal.Factory<LoginProvider> {
  private final Provider<AuthModel> authModelProvider;
  private final Provider<AnalyticsTracker> analyticsProvider;

  public LoginServiceFactory(
      Provider<AuthModel> authModelProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.authModelProvider = authModelProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static LoginServiceFactory create(Provider<AuthModel> authModelProvider, Provider<AnalyticsTracker> analyticsProvider) {
    return new LoginServiceFactory(authModelProvider, analyticsProvider);
  }

  /**
   * Static form for callers that hold ready values. The work is done by
   * NetworkDependency.INSTANCE.
   */
  public static LoginProvider provideLoginService(AuthModel authModel, AnalyticsTracker analyticsTracker) {
      return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkDependency.INSTANCE.provideLoginServiceProvider(authModel, analyticsTracker));
    }

  @Override
  public LoginProvider get() {
    // Both providers are resolved on every call, auth model first. This factory keeps no result
    // between calls.
    return provideLoginService(authModelProvider.get(), analyticsProvider.get());
  }
}
