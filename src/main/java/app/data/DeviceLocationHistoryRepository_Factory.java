/*
 * Dagger factory that turns a PlatformApi provider into DeviceLocationHistoryRepository objects.
 * create wraps the provider, and get and newInstance call the constructor.
 */
package app.data;

import dagger.internal.Factory;
import com.pelvimex.sync_up_mobile_sdk.platformprovider.PlatformApi;
import javax.inject.Provider;

/**
 * Builds DeviceLocationHistoryRepository from its @Inject constructor; every get() makes a new instance.
 */
public final class DeviceLocationHistoryRepository_Factory implements Factory<DeviceLocationHistoryRepository> {
  private final Provider<PlatformApi> serviceProviderProvider;

  public DeviceLocationHistoryRepository_Factory(Provider<PlatformApi> serviceProviderProvider) {
    this.serviceProviderProvider = serviceProviderProvider;
  }

  @Override
  public DeviceLocationHistoryRepository get() {
    // The provider is asked on each get, so which PlatformApi arrives depends on that provider's
    // own binding.
    return newInstance(serviceProviderProvider.get());
  }

  public static DeviceLocationHistoryRepository_Factory create(Provider<PlatformApi> serviceProviderProvider) {
    return new DeviceLocationHistoryRepository_Factory(serviceProviderProvider);
  }

  /**
   * Lets callers build the repository from a PlatformApi they already hold.
   */
  public static DeviceLocationHistoryRepository newInstance(PlatformApi serviceProvider) {
    return new DeviceLocationHistoryRepository(serviceProvider);
  }
}
