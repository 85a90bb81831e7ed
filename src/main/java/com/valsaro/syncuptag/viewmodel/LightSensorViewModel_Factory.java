/*
 * Builds a new LightSensorViewModel on each get() from Application, TrackerPrefs and
 * UserRepository providers. These are stored when the factory is made and resolved only on demand,
 * left to right.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import app.prefs.TrackerPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.data.UserRepository;

public final class LightSensorViewModel_Factory implements Factory<LightSensorViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * TrackerPrefs is second and UserRepository third, unlike the UserProfileViewModel factory,
   * which passes UserRepository before TrackerPrefs.
   */
  private final Provider<TrackerPrefs> secondProvider;

  private final Provider<UserRepository> thirdProvider;

  public LightSensorViewModel_Factory(Provider<Application> applicationProvider,
      Provider<TrackerPrefs> secondProvider, Provider<UserRepository> thirdProvider) {
    this.applicationProvider = applicationProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  public static LightSensorViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<TrackerPrefs> secondProvider,
      Provider<UserRepository> thirdProvider) {
    return new LightSensorViewModel_Factory(applicationProvider, secondProvider, thirdProvider);
  }

  /**
   * Static path for building the view model from values already in hand; the argument order must
   * match the LightSensorViewModel constructor.
   */
  public static LightSensorViewModel newInstance(Application Application, TrackerPrefs trackerPrefs,
      UserRepository UserRepository) {
    return new LightSensorViewModel(Application, trackerPrefs, UserRepository);
  }

  @Override
  public LightSensorViewModel get() {
    return newInstance(applicationProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
