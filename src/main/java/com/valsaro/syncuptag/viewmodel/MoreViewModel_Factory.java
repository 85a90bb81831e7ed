/*
 * Creates MoreViewModel instances from Application, UserRepository and TrackerRepository
 * providers. The providers are stored up front and called once each inside get(), in that order.
 * newInstance passes the results to the MoreViewModel constructor, so no view model is reused
 * across calls.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.data.UserRepository;
import app.data.TrackerRepository;

public final class MoreViewModel_Factory implements Factory<MoreViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * UserRepository is the second argument and TrackerRepository the third, the reverse of the
   * LightSensorSettingsViewModel factory.
   */
  private final Provider<UserRepository> secondProvider;

  private final Provider<TrackerRepository> thirdProvider;

  public MoreViewModel_Factory(Provider<Application> applicationProvider,
      Provider<UserRepository> secondProvider, Provider<TrackerRepository> thirdProvider) {
    this.applicationProvider = applicationProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  public static MoreViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<UserRepository> secondProvider,
      Provider<TrackerRepository> thirdProvider) {
    return new MoreViewModel_Factory(applicationProvider, secondProvider, thirdProvider);
  }

  public static MoreViewModel newInstance(Application Application,
      UserRepository UserRepository, TrackerRepository TrackerRepository) {
    return new MoreViewModel(Application, UserRepository, TrackerRepository);
  }

  @Override
  public MoreViewModel get() {
    // Any exception from a provider aborts creation of the view model.
    return newInstance(applicationProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
