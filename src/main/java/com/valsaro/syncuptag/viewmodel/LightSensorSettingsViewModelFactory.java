/*
 * Produces LightSensorSettingsViewModel objects from Application, TrackerRepository and
 * UserRepository providers. The constructor and create() capture them. get() resolves each once,
 * in that order, and newInstance passes the values to the view model constructor, so each get()
 * returns a new instance.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.data.TrackerRepository;
import app.data.UserRepository;

public final class LightSensorSettingsViewModelFactory implements Factory<LightSensorSettingsViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * TrackerRepository comes second and UserRepository third here, the reverse of
   * MoreViewModel_Factory; keep this order aligned with newInstance.
   */
  private final Provider<TrackerRepository> secondProvider;

  private final Provider<UserRepository> thirdProvider;

  public LightSensorSettingsViewModelFactory(Provider<Application> applicationProvider,
      Provider<TrackerRepository> secondProvider, Provider<UserRepository> thirdProvider) {
    this.applicationProvider = applicationProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  public static LightSensorSettingsViewModelFactory create(
      Provider<Application> applicationProvider, Provider<TrackerRepository> secondProvider,
      Provider<UserRepository> thirdProvider) {
    return new LightSensorSettingsViewModelFactory(applicationProvider, secondProvider, thirdProvider);
  }

  public static LightSensorSettingsViewModel newInstance(Application Application,
      TrackerRepository TrackerRepository, UserRepository UserRepository) {
    return new LightSensorSettingsViewModel(Application, TrackerRepository, UserRepository);
  }

  @Override
  public LightSensorSettingsViewModel get() {
    // A failure in any provider stops the call before the view model is created.
    return newInstance(applicationProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
