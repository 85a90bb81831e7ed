/*
 * Produces GeofenceViewModel instances from four providers: Application, GeofenceRepository,
 * TrackerRepository and TrackerPrefs. The constructor and create() only store the providers. get()
 * resolves all four in that order and hands them to newInstance, which calls the GeofenceViewModel
 * constructor with them in the same positions. Every get() yields a new view model.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import app.prefs.TrackerPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.data.GeofenceRepository;
import app.data.TrackerRepository;

public final class ApplicationFourDependencyViewModelFactory implements Factory<GeofenceViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * Numbered fields map to argument positions: second is GeofenceRepository, third
   * TrackerRepository and fourth TrackerPrefs, matching the newInstance parameter order.
   */
  private final Provider<GeofenceRepository> secondProvider;

  private final Provider<TrackerRepository> thirdProvider;

  private final Provider<TrackerPrefs> fourthProvider;

  public ApplicationFourDependencyViewModelFactory(Provider<Application> applicationProvider,
      Provider<GeofenceRepository> secondProvider, Provider<TrackerRepository> thirdProvider,
      Provider<TrackerPrefs> fourthProvider) {
    this.applicationProvider = applicationProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  public static ApplicationFourDependencyViewModelFactory create(
      Provider<Application> applicationProvider, Provider<GeofenceRepository> secondProvider,
      Provider<TrackerRepository> thirdProvider, Provider<TrackerPrefs> fourthProvider) {
    return new ApplicationFourDependencyViewModelFactory(applicationProvider, secondProvider, thirdProvider, fourthProvider);
  }

  /**
   * Static, so a caller already holding the four values can build the view model without any
   * providers.
   */
  public static GeofenceViewModel newInstance(Application Application,
      GeofenceRepository GeofenceRepository, TrackerRepository TrackerRepository,
      TrackerPrefs trackerPrefs) {
    return new GeofenceViewModel(Application, GeofenceRepository, TrackerRepository, trackerPrefs);
  }

  @Override
  public GeofenceViewModel get() {
    return newInstance(applicationProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
  }
}
