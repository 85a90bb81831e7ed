/*
 * Fills a TrackerMapFragment's geocoderUtil and preferenceUtil fields from a GeocoderHelper
 * provider and a TrackerPrefs provider kept since construction. injectMembers reads the geocoder
 * provider first and the prefs provider second, passing each result to its own static setter.
 */
package com.valsaro.syncuptag.fragment;

import dagger.MembersInjector;

import app.geo.GeocoderHelper;

import javax.inject.Provider;

import app.prefs.TrackerPrefs;

public final class TrackerMapFragment_MembersInjector
    implements MembersInjector<TrackerMapFragment> {
  private final Provider<GeocoderHelper> geocoderHelperProvider;
  private final Provider<TrackerPrefs> trackerPrefsProvider;

  public TrackerMapFragment_MembersInjector(Provider<GeocoderHelper> geocoderHelperProvider,
      Provider<TrackerPrefs> trackerPrefsProvider) {
    this.geocoderHelperProvider = geocoderHelperProvider;
    this.trackerPrefsProvider = trackerPrefsProvider;
  }

  @Override
  public void injectMembers(TrackerMapFragment instance) {
    injectGeocoderUtil(instance, geocoderHelperProvider.get());
    // Runs only after geocoderUtil is set; an exception from the first provider leaves
    // preferenceUtil untouched.
    injectPreferenceUtil(instance, trackerPrefsProvider.get());
  }
 public static void injectGeocoderUtil(TrackerMapFragment instance, GeocoderHelper geocoderUtil)
  {
    instance.geocoderUtil = geocoderUtil;
  }
 public static void injectPreferenceUtil(TrackerMapFragment instance, TrackerPrefs preferenceUtil)
  {
    instance.preferenceUtil = preferenceUtil;
  }
}
