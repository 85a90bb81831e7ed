/*
 * Static setters that write each of five service references straight into a ServiceDataProvider
 * field. Those fields must be public, because that class lives in another package.
 * ServiceDataProviderFactory calls these setters once the instance has been constructed.
 */
package di;

import com.pelvimex.sync_up_mobile_sdk.ServiceDataProvider;
import com.pelvimex.sync_up_mobile_sdk.coreprovider.CoreServiceProvider;
import com.pelvimex.sync_up_mobile_sdk.phonelocationprovider.PhoneLocationProvider;
import com.pelvimex.sync_up_mobile_sdk.platformprovider.PlatformApi;
import com.pelvimex.sync_up_mobile_sdk.trackerprovider.TrackerDataSource;
import login.LoginProvider;


public final class ServiceDataProviderInjector {

  /**
   * Each setter overwrites any earlier value and stores null as given, with no check.
   */
  public static void injectCoreService(ServiceDataProvider instance, CoreServiceProvider coreServiceProvider) {
    instance.coreServiceProvider = coreServiceProvider;
  }

  public static void injectLoginService(ServiceDataProvider instance, LoginProvider loginServiceProvider) {
    instance.loginServiceProvider = loginServiceProvider;
  }

  public static void injectPhoneLocationService(ServiceDataProvider instance, PhoneLocationProvider phoneLocationServiceProvider) {
    instance.phoneLocationServiceProvider = phoneLocationServiceProvider;
  }

  public static void injectPlatformService(ServiceDataProvider instance, PlatformApi platformServiceProvider) {
    instance.platformServiceProvider = platformServiceProvider;
  }

  public static void injectTrackerService(ServiceDataProvider instance, TrackerDataSource trackerServiceProvider) {
    instance.trackerServiceProvider = trackerServiceProvider;
  }
}
