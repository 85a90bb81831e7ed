/*
 * Assigns the GeocoderHelper field of a built LocationHistoryViewModel. injectMembers takes a
 * value from the provider, and the static injectGeocoderUtil is shared with
 * LocationHistoryViewModelFactory.get().
 */
package com.valsaro.syncuptag.viewmodel;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.geo.GeocoderHelper;

public final class LocationHistoryViewModelMembersInjector implements MembersInjector<LocationHistoryViewModel> {
  private final Provider<GeocoderHelper> geocoderUtilProvider;

  public LocationHistoryViewModelMembersInjector(Provider<GeocoderHelper> geocoderUtilProvider) {
    this.geocoderUtilProvider = geocoderUtilProvider;
  }

  @Override
  public void injectMembers(LocationHistoryViewModel instance) {
    injectGeocoderUtil(instance, geocoderUtilProvider.get());
  }

  public static void injectGeocoderUtil(LocationHistoryViewModel instance,
      GeocoderHelper geocoderUtil) {
    // Writes the field directly, so it must remain accessible within the package.
    instance.geocoderUtil = geocoderUtil;
  }
}
