/*
 * Dagger factory for UserRepository, built from a PlatformApi, a LoginProvider, a SessionComponent
 * and the TrackerPrefs store. create keeps the four providers, and get passes one value from each
 * to newInstance.
 */
package app.data;

import dagger.internal.Factory;
import com.pelvimex.sync_up_mobile_sdk.platformprovider.PlatformApi;
import login.LoginProvider;
import di.SessionComponent;
import app.prefs.TrackerPrefs;
import javax.inject.Provider;

/**
 * Builds UserRepository from its @Inject constructor; every get() makes a new instance.
 */
public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<PlatformApi> platformProviderProvider;
  private final Provider<LoginProvider> loginProviderProvider;
  /**
   * This provider supplies the SessionComponent, which the constructor receives as its third
   * argument.
   */
  private final Provider<SessionComponent> serviceProviderProvider;
  private final Provider<TrackerPrefs> preferenceUtilProvider;

  public UserRepository_Factory(Provider<PlatformApi> platformProviderProvider, Provider<LoginProvider> loginProviderProvider, Provider<SessionComponent> serviceProviderProvider, Provider<TrackerPrefs> preferenceUtilProvider) {
    this.platformProviderProvider = platformProviderProvider;
    this.loginProviderProvider = loginProviderProvider;
    this.serviceProviderProvider = serviceProviderProvider;
    this.preferenceUtilProvider = preferenceUtilProvider;
  }

  @Override
  public UserRepository get() {
    // Each call queries all four providers again, in constructor order.
    return newInstance(platformProviderProvider.get(), loginProviderProvider.get(), serviceProviderProvider.get(), preferenceUtilProvider.get());
  }

  public static UserRepository_Factory create(Provider<PlatformApi> platformProviderProvider, Provider<LoginProvider> loginProviderProvider, Provider<SessionComponent> serviceProviderProvider, Provider<TrackerPrefs> preferenceUtilProvider) {
    return new UserRepository_Factory(platformProviderProvider, loginProviderProvider, serviceProviderProvider, preferenceUtilProvider);
  }

  /**
   * Direct construction for callers that hold all four dependencies; the parameter order must
   * match the UserRepository constructor.
   */
  public static UserRepository newInstance(PlatformApi platformProvider, LoginProvider loginProvider, SessionComponent serviceProvider, TrackerPrefs preferenceUtil) {
    return new UserRepository(platformProvider, loginProvider, serviceProvider, preferenceUtil);
  }
}
