/*
 * Dagger factory for NotificationRepository, which needs a PlatformApi and the TrackerPrefs store.
 * create wraps the two providers, and get feeds their current values into newInstance.
 */
package app.data;

import dagger.internal.Factory;
import com.pelvimex.sync_up_mobile_sdk.platformprovider.PlatformApi;
import app.prefs.TrackerPrefs;
import javax.inject.Provider;

/**
 * Builds NotificationRepository from its @Inject constructor; every get() makes a new instance.
 */
public final class NotificationRepository_Factory implements Factory<NotificationRepository> {
  private final Provider<PlatformApi> serviceProviderProvider;
  private final Provider<TrackerPrefs> preferenceUtilProvider;

  public NotificationRepository_Factory(Provider<PlatformApi> serviceProviderProvider, Provider<TrackerPrefs> preferenceUtilProvider) {
    this.serviceProviderProvider = serviceProviderProvider;
    this.preferenceUtilProvider = preferenceUtilProvider;
  }

  @Override
  public NotificationRepository get() {
    // Both providers are queried at each get, in constructor order, so a provider bound without a
    // scope supplies a fresh object every time.
    return newInstance(serviceProviderProvider.get(), preferenceUtilProvider.get());
  }

  public static NotificationRepository_Factory create(Provider<PlatformApi> serviceProviderProvider, Provider<TrackerPrefs> preferenceUtilProvider) {
    return new NotificationRepository_Factory(serviceProviderProvider, preferenceUtilProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies.
   */
  public static NotificationRepository newInstance(PlatformApi serviceProvider, TrackerPrefs preferenceUtil) {
    return new NotificationRepository(serviceProvider, preferenceUtil);
  }
}
