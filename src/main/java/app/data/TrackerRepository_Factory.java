/*
 * Dagger factory for TrackerRepository, which depends on a PlatformApi, a DismissSosProvider, a
 * TrackerDetailMapper, TrackerPrefs and a GeofenceRepository. create stores the five providers,
 * get pulls one value from each, and newInstance calls the constructor with them.
 */
package app.data;

import dagger.internal.Factory;
import com.pelvimex.sync_up_mobile_sdk.platformprovider.PlatformApi;
import com.valsaro.syncuptag.platformprovider.DismissSosProvider;
import app.sync.TrackerDetailMapper;
import app.prefs.TrackerPrefs;
import javax.inject.Provider;

/**
 * Builds TrackerRepository from its @Inject constructor; every get() makes a new instance.
 */
public final class TrackerRepository_Factory implements Factory<TrackerRepository> {
  private final Provider<PlatformApi> serviceProviderProvider;
  private final Provider<DismissSosProvider> apiServiceProviderProvider;
  private final Provider<TrackerDetailMapper> mapperProvider;
  private final Provider<TrackerPrefs> preferenceUtilProvider;
  /**
   * GeofenceRepository is itself a built dependency, so each TrackerRepository gets whatever
   * geofence repository this provider supplies.
   */
  private final Provider<GeofenceRepository> geofenceRepositoryProvider;

  public TrackerRepository_Factory(Provider<PlatformApi> serviceProviderProvider, Provider<DismissSosProvider> apiServiceProviderProvider, Provider<TrackerDetailMapper> mapperProvider, Provider<TrackerPrefs> preferenceUtilProvider, Provider<GeofenceRepository> geofenceRepositoryProvider) {
    this.serviceProviderProvider = serviceProviderProvider;
    this.apiServiceProviderProvider = apiServiceProviderProvider;
    this.mapperProvider = mapperProvider;
    this.preferenceUtilProvider = preferenceUtilProvider;
    this.geofenceRepositoryProvider = geofenceRepositoryProvider;
  }

  @Override
  public TrackerRepository get() {
    // The five values are fetched left to right in constructor parameter order.
    // serviceProviderProvider and apiServiceProviderProvider yield different types, PlatformApi
    // and DismissSosProvider, so swapping them would not compile.
    return newInstance(serviceProviderProvider.get(), apiServiceProviderProvider.get(), mapperProvider.get(), preferenceUtilProvider.get(), geofenceRepositoryProvider.get());
  }

  public static TrackerRepository_Factory create(Provider<PlatformApi> serviceProviderProvider, Provider<DismissSosProvider> apiServiceProviderProvider, Provider<TrackerDetailMapper> mapperProvider, Provider<TrackerPrefs> preferenceUtilProvider, Provider<GeofenceRepository> geofenceRepositoryProvider) {
    return new TrackerRepository_Factory(serviceProviderProvider, apiServiceProviderProvider, mapperProvider, preferenceUtilProvider, geofenceRepositoryProvider);
  }

  /**
   * Builds the repository from five values the caller already holds, skipping every provider.
   */
  public static TrackerRepository newInstance(PlatformApi serviceProvider, DismissSosProvider apiServiceProvider, TrackerDetailMapper mapper, TrackerPrefs preferenceUtil, GeofenceRepository geofenceRepository) {
    return new TrackerRepository(serviceProvider, apiServiceProvider, mapper, preferenceUtil, geofenceRepository);
  }
}
