/*
 * Gives a LocationHistoryItemFragment its GeocoderHelper. Each injectMembers call takes one helper
 * from the stored provider and writes it into the fragment's geocoderUtil field through the public
 * static setter, replacing any value already there.
 */
package com.valsaro.syncuptag.fragment;

import dagger.MembersInjector;

import app.geo.GeocoderHelper;

import javax.inject.Provider;

public final class LocationHistoryItemFragment_MembersInjector
    implements MembersInjector<LocationHistoryItemFragment> {
  private final Provider<GeocoderHelper> geocoderHelperProvider;

  public LocationHistoryItemFragment_MembersInjector(Provider<GeocoderHelper> geocoderHelperProvider) {
    this.geocoderHelperProvider = geocoderHelperProvider;
  }

  @Override
  public void injectMembers(LocationHistoryItemFragment instance) {
    injectGeocoderUtil(instance, geocoderHelperProvider.get());
  }

  public static void injectGeocoderUtil(LocationHistoryItemFragment instance, GeocoderHelper geocoderUtil)
  {
    instance.geocoderUtil = geocoderUtil;
  }
}
