/*
 * Produces TemperatureSettingsViewModel instances from Application, TrackerRepository and
 * TrackerPrefs providers. The constructor and create() keep the providers. get() pulls one value
 * from each, left to right, and newInstance passes them straight to the view model constructor, so
 * each call gives a new instance.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import app.prefs.TrackerPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.data.TrackerRepository;

public final class ApplicationThreeDependencyViewModelFactory implements Factory<TemperatureSettingsViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * The second provider is the TrackerRepository and the third is the TrackerPrefs; this position
   * order must stay in step with newInstance and the constructor.
   */
  private final Provider<TrackerRepository> secondProvider;

  private final Provider<TrackerPrefs> thirdProvider;

  public ApplicationThreeDependencyViewModelFactory(Provider<Application> applicationProvider,
      Provider<TrackerRepository> secondProvider, Provider<TrackerPrefs> thirdProvider) {
    this.applicationProvider = applicationProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  public static ApplicationThreeDependencyViewModelFactory create(
      Provider<Application> applicationProvider, Provider<TrackerRepository> secondProvider,
      Provider<TrackerPrefs> thirdProvider) {
    return new ApplicationThreeDependencyViewModelFactory(applicationProvider, secondProvider, thirdProvider);
  }

  /**
   * Can be called directly with ready values, bypassing the providers entirely.
   */
  public static TemperatureSettingsViewModel newInstance(Application Application,
      TrackerRepository TrackerRepository, TrackerPrefs trackerPrefs) {
    return new TemperatureSettingsViewModel(Application, TrackerRepository, trackerPrefs);
  }

  @Override
  public TemperatureSettingsViewModel get() {
    return newInstance(applicationProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
