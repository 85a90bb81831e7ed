/*
 * Assembles TagSettingsViewModel from five providers: Application, TrackerRepository,
 * GeofenceRepository, UserRepository and TrackerPrefs. The constructor and create() only store
 * them, so nothing is resolved until get(). get() then calls each provider once, left to right,
 * and newInstance feeds the five values to the TagSettingsViewModel constructor in the same order,
 * so every get() returns a separate instance.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import app.prefs.TrackerPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.data.UserRepository;
import app.data.TrackerRepository;
import app.data.GeofenceRepository;

public final class FiveDependencyViewModelFactory implements Factory<TagSettingsViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * Positions follow the constructor: second TrackerRepository, third GeofenceRepository, fourth
   * UserRepository and fifth TrackerPrefs. Adding or reordering a dependency means changing the
   * fields, both factory signatures, newInstance and get() together.
   */
  private final Provider<TrackerRepository> secondProvider;

  private final Provider<GeofenceRepository> thirdProvider;

  private final Provider<UserRepository> fourthProvider;

  private final Provider<TrackerPrefs> fifthProvider;

  public FiveDependencyViewModelFactory(Provider<Application> applicationProvider,
      Provider<TrackerRepository> secondProvider, Provider<GeofenceRepository> thirdProvider,
      Provider<UserRepository> fourthProvider, Provider<TrackerPrefs> fifthProvider) {
    this.applicationProvider = applicationProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
  }

  public static FiveDependencyViewModelFactory create(
      Provider<Application> applicationProvider, Provider<TrackerRepository> secondProvider,
      Provider<GeofenceRepository> thirdProvider, Provider<UserRepository> fourthProvider,
      Provider<TrackerPrefs> fifthProvider) {
    return new FiveDependencyViewModelFactory(applicationProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider);
  }

  public static TagSettingsViewModel newInstance(Application Application,
      TrackerRepository TrackerRepository, GeofenceRepository GeofenceRepository,
      UserRepository UserRepository, TrackerPrefs trackerPrefs) {
    return new TagSettingsViewModel(Application, TrackerRepository, GeofenceRepository, UserRepository, trackerPrefs);
  }

  @Override
  public TagSettingsViewModel get() {
    // Java evaluates these calls in order, so a failing provider stops the later ones from
    // running.
    return newInstance(applicationProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get());
  }
}
