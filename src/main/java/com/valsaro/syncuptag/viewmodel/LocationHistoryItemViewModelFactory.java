/*
 * Builds a LocationHistoryItemViewModel in two steps. The constructor receives the Application and
 * TrackerPrefs. The GeocoderHelper is then assigned to the instance's field through
 * LocationHistoryItemMembersInjector.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import app.prefs.TrackerPrefs;
import app.geo.GeocoderHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationHistoryItemViewModelFactory implements Factory<LocationHistoryItemViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * Yields TrackerPrefs despite the locator name.
   */
  private final Provider<TrackerPrefs> locatorProvider;

  private final Provider<GeocoderHelper> geocoderUtilProvider;

  public LocationHistoryItemViewModelFactory(Provider<Application> applicationProvider,
      Provider<TrackerPrefs> locatorProvider,
      Provider<GeocoderHelper> geocoderUtilProvider) {
    this.applicationProvider = applicationProvider;
    this.locatorProvider = locatorProvider;
    this.geocoderUtilProvider = geocoderUtilProvider;
  }

  public static LocationHistoryItemViewModelFactory create(
      Provider<Application> applicationProvider, Provider<TrackerPrefs> locatorProvider,
      Provider<GeocoderHelper> geocoderUtilProvider) {
    return new LocationHistoryItemViewModelFactory(applicationProvider, locatorProvider, geocoderUtilProvider);
  }

  /**
   * Only runs the constructor. A view model from this method alone gets no GeocoderHelper from
   * this class, so callers must inject it themselves.
   */
  public static LocationHistoryItemViewModel newInstance(Application application,
      TrackerPrefs locator) {
    return new LocationHistoryItemViewModel(application, locator);
  }

  @Override
  public LocationHistoryItemViewModel get() {
    LocationHistoryItemViewModel instance = newInstance(applicationProvider.get(), locatorProvider.get());
    // The geocoder is set after construction, so code inside the view model's constructor runs
    // before this assignment.
    LocationHistoryItemMembersInjector.injectGeocoderUtil(instance, geocoderUtilProvider.get());
    return instance;
  }
}
