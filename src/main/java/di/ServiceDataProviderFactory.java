/*
 * Assembles a ServiceDataProvider by filling its fields after construction rather than through a
 * constructor. get() creates an empty instance with the no-argument constructor, then resolves
 * five providers: login, platform, phone location, tracker and core. It writes each result into
 * the instance through ServiceDataProviderInjector. The five service types match what the other
 * factories in this package produce.
 */
package di;

import com.pelvimex.sync_up_mobile_sdk.ServiceDataProvider;
import com.pelvimex.sync_up_mobile_sdk.coreprovider.CoreServiceProvider;
import com.pelvimex.sync_up_mobile_sdk.phonelocationprovider.PhoneLocationProvider;
import com.pelvimex.sync_up_mobile_sdk.platformprovider.PlatformApi;
import com.pelvimex.sync_up_mobile_sdk.trackerprovider.TrackerDataSource;
import login.LoginProvider;

import javax.inject.Provider;

public final class ServiceDataProviderFactory implements dagger.internal.Factory<ServiceDataProvider> {
  private final Provider<LoginProvider> loginServiceProvider;
  private final Provider<PlatformApi> platformServiceProvider;
  private final Provider<PhoneLocationProvider> phoneLocationServiceProvider;
  private final Provider<TrackerDataSource> trackerServiceProvider;
  private final Provider<CoreServiceProvider> coreServiceProvider;

  public ServiceDataProviderFactory(
      Provider<LoginProvider> loginServiceProvider,
      Provider<PlatformApi> platformServiceProvider,
      Provider<PhoneLocationProvider> phoneLocationServiceProvider,
      Provider<TrackerDataSource> trackerServiceProvider,
              Provider<CoreServiceProvider> coreServiceProvider) {
    this.loginServiceProvider = loginServiceProvider;
    this.platformServiceProvider = platformServiceProvider;
    this.phoneLocationServiceProvider = phoneLocationServiceProvider;
    this.trackerServiceProvider = trackerServiceProvider;
    this.coreServiceProvider = coreServiceProvider;
  }

  public static ServiceDataProviderFactory create(Provider<LoginProvider> loginServiceProvider,
                                                  Provider<PlatformApi> platformServiceProvider,
                                                  Provider<PhoneLocationProvider> phoneLocationServiceProvider,
                                                  Provider<TrackerDataSource> trackerServiceProvider,
                                                  Provider<CoreServiceProvider> coreServiceProvider) {
    return new ServiceDataProviderFactory(loginServiceProvider, platformServiceProvider, phoneLocationServiceProvider, trackerServiceProvider, coreServiceProvider);
  }

  /**
   * Returns a fresh, unfilled instance. A caller using this static form directly must set the five
   * service fields itself, because none are set here.
   */
  public static ServiceDataProvider provideServiceDataProvider() {
    return new ServiceDataProvider(); }

  @Override
  public ServiceDataProvider get() {
    // The instance exists before any service is resolved, so its constructor runs before any of
    // the five fields are written here.
    ServiceDataProvider instance = provideServiceDataProvider();
    // Injection runs in this fixed order. If a provider throws, the exception ends the call, and
    // the partly filled instance is never returned.
    ServiceDataProviderInjector.injectLoginService(instance, loginServiceProvider.get());
    ServiceDataProviderInjector.injectPlatformService(instance, platformServiceProvider.get());
    ServiceDataProviderInjector.injectPhoneLocationService(instance, phoneLocationServiceProvider.get());
    ServiceDataProviderInjector.injectTrackerService(instance, trackerServiceProvider.get());
    ServiceDataProviderInjector.injectCoreService(instance, coreServiceProvider.get());
    return instance;
  }
}
