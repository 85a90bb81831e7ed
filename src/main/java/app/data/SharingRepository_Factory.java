/*
 * Dagger factory for SharingRepository built from a PlatformApi provider. get fetches the current
 * PlatformApi and forwards it to newInstance, the one place in this class where the constructor is
 * called.
 */
package app.data;

import dagger.internal.Factory;
import com.pelvimex.sync_up_mobile_sdk.platformprovider.PlatformApi;
import javax.inject.Provider;

/**
 * Builds SharingRepository from its @Inject constructor; every get() makes a new instance.
 */
public final class SharingRepository_Factory implements Factory<SharingRepository> {
  private final Provider<PlatformApi> serviceProviderProvider;

  public SharingRepository_Factory(Provider<PlatformApi> serviceProviderProvider) {
    this.serviceProviderProvider = serviceProviderProvider;
  }

  @Override
  public SharingRepository get() {
    // The provider is asked again on each call; whether it returns a shared PlatformApi is up to
    // that provider.
    return newInstance(serviceProviderProvider.get());
  }

  public static SharingRepository_Factory create(Provider<PlatformApi> serviceProviderProvider) {
    return new SharingRepository_Factory(serviceProviderProvider);
  }

  public static SharingRepository newInstance(PlatformApi serviceProvider) {
    return new SharingRepository(serviceProvider);
  }
}
