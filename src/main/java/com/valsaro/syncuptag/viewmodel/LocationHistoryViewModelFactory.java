/*
 * Supplies a LocationHistoryViewModel from five constructor inputs and one field. The Application,
 * TrackerPrefs, a DeviceLocationHistoryRepository, a TrackerRepository and a GeofenceRepository go
 * to the constructor. A GeocoderHelper is written afterwards through
 * LocationHistoryViewModelMembersInjector. Providers are stored once, and get() reads each of the
 * six on every call.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import app.prefs.TrackerPrefs;
import app.data.DeviceLocationHistoryRepository;
import app.data.GeofenceRepository;
import app.data.TrackerRepository;
import app.geo.GeocoderHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationHistoryViewModelFactory implements Factory<LocationHistoryViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<TrackerPrefs> locatorProvider;

  private final Provider<DeviceLocationHistoryRepository> secondProvider;

  private final Provider<TrackerRepository> thirdProvider;

  private final Provider<GeofenceRepository> fourthProvider;

  private final Provider<GeocoderHelper> geocoderUtilProvider;

  public LocationHistoryViewModelFactory(Provider<Application> applicationProvider,
      Provider<TrackerPrefs> locatorProvider,
      Provider<DeviceLocationHistoryRepository> secondProvider,
      Provider<TrackerRepository> thirdProvider,
      Provider<GeofenceRepository> fourthProvider,
      Provider<GeocoderHelper> geocoderUtilProvider) {
    this.applicationProvider = applicationProvider;
    this.locatorProvider = locatorProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.geocoderUtilProvider = geocoderUtilProvider;
  }

  public static LocationHistoryViewModelFactory create(
      Provider<Application> applicationProvider, Provider<TrackerPrefs> locatorProvider,
      Provider<DeviceLocationHistoryRepository> secondProvider,
      Provider<TrackerRepository> thirdProvider, Provider<GeofenceRepository> fourthProvider,
      Provider<GeocoderHelper> geocoderUtilProvider) {
    return new LocationHistoryViewModelFactory(applicationProvider, locatorProvider, secondProvider, thirdProvider, fourthProvider, geocoderUtilProvider);
  }

  /**
   * Leaves geocoderUtil unset. Only get() also runs the injector, so callers of this method alone
   * must set the geocoder themselves.
   */
  public static LocationHistoryViewModel newInstance(Application application,
      TrackerPrefs locator, DeviceLocationHistoryRepository second, TrackerRepository third,
      GeofenceRepository fourth) {
    return new LocationHistoryViewModel(application, locator, second, third, fourth);
  }

  @Override
  public LocationHistoryViewModel get() {
    // The five constructor providers are read first, left to right. The GeocoderHelper provider is
    // read only after the view model exists.
    LocationHistoryViewModel instance = newInstance(applicationProvider.get(), locatorProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
    // Because this assignment comes after construction, the view model constructor cannot see the
    // geocoder. Any use of it moved into the constructor would run before this line.
    LocationHistoryViewModelMembersInjector.injectGeocoderUtil(instance, geocoderUtilProvider.get());
    return instance;
  }
}
