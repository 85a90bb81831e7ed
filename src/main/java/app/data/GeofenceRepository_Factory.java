/*
 * Dagger factory for GeofenceRepository. create keeps a PlatformApi provider and a TrackerPrefs
 * provider, and get pulls one value from each and passes them to newInstance.
 */
package app.data;

import dagger.internal.Factory;
import com.pelvimex.sync_up_mobile_sdk.platformprovider.PlatformApi;
import app.prefs.TrackerPrefs;
import javax.inject.Provider;

/**
 * Builds GeofenceRepository from its @Inject constructor; every get() makes a new instance.
 */
public final class GeofenceRepository_Factory implements Factory<GeofenceRepository> {
  private final Provider<PlatformApi> serviceProviderProvider;
  private final Provider<TrackerPrefs> preferenceUtilProvider;

  public GeofenceRepository_Factory(Provider<PlatformApi> serviceProviderProvider, Provider<TrackerPrefs> preferenceUtilProvider) {
    this.serviceProviderProvider = serviceProviderProvider;
    this.preferenceUtilProvider = preferenceUtilProvider;
  }

  @Override
  public GeofenceRepository get() {
    // Arguments go in constructor order, PlatformApi first and TrackerPrefs second, and each
    // provider is asked again on every call.
    return newInstance(serviceProviderProvider.get(), preferenceUtilProvider.get());
  }

  public static GeofenceRepository_Factory create(Provider<PlatformApi> serviceProviderProvider, Provider<TrackerPrefs> preferenceUtilProvider) {
    return new GeofenceRepository_Factory(serviceProviderProvider, preferenceUtilProvider);
  }

  /**
   * Builds the repository directly from values already in hand, bypassing the providers.
   */
  public static GeofenceRepository newInstance(PlatformApi serviceProvider, TrackerPrefs preferenceUtil) {
    return new GeofenceRepository(serviceProvider, preferenceUtil);
  }
}
