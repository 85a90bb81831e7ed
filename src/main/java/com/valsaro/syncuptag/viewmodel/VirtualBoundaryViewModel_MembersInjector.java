/*
 * Gives an existing VirtualBoundaryViewModel its GeocoderHelper. injectMembers reads one helper
 * from the stored provider, and the static setter writes it into the geocoderUtil field,
 * overwriting any earlier value without a check.
 */
package com.valsaro.syncuptag.viewmodel;

import dagger.MembersInjector;

import app.geo.GeocoderHelper;

import javax.inject.Provider;

public final class VirtualBoundaryViewModel_MembersInjector
    implements MembersInjector<VirtualBoundaryViewModel> {
  private final Provider<GeocoderHelper> geocoderHelperProvider;

  public VirtualBoundaryViewModel_MembersInjector(Provider<GeocoderHelper> geocoderHelperProvider) {
    this.geocoderHelperProvider = geocoderHelperProvider;
  }

  @Override
  public void injectMembers(VirtualBoundaryViewModel instance) {
    injectGeocoderUtil(instance, geocoderHelperProvider.get());
  }
 public static void injectGeocoderUtil(VirtualBoundaryViewModel instance, GeocoderHelper geocoderUtil)
  {
    instance.geocoderUtil = geocoderUtil;
  }
}
