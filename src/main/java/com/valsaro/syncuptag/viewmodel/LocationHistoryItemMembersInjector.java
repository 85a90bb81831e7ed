/*
 * Fills the geocoderUtil field of an already built LocationHistoryItemViewModel. injectMembers
 * reads the GeocoderHelper provider and passes the value to the static injectGeocoderUtil, which
 * the view model factory also calls directly.
 */
package com.valsaro.syncuptag.viewmodel;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.geo.GeocoderHelper;

public final class LocationHistoryItemMembersInjector implements MembersInjector<LocationHistoryItemViewModel> {
  private final Provider<GeocoderHelper> geocoderUtilProvider;

  public LocationHistoryItemMembersInjector(Provider<GeocoderHelper> geocoderUtilProvider) {
    this.geocoderUtilProvider = geocoderUtilProvider;
  }

  @Override
  public void injectMembers(LocationHistoryItemViewModel instance) {
    injectGeocoderUtil(instance, geocoderUtilProvider.get());
  }

  public static void injectGeocoderUtil(LocationHistoryItemViewModel instance,
      GeocoderHelper geocoderUtil) {
    // Direct field write, so geocoderUtil must stay visible to this package.
    instance.geocoderUtil = geocoderUtil;
  }
}
