/*
 * Creates PrivacyViewModel instances from providers of Application, TrackerRepository,
 * UserRepository and TrackerPrefs. The constructor and create only hold the providers. get reads
 * each one in turn and passes the four values to newInstance, which calls the view model's
 * constructor and returns a new object every time.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import app.prefs.TrackerPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.data.TrackerRepository;
import app.data.UserRepository;

public final class PrivacyViewModel_Factory
    implements Factory<PrivacyViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<TrackerRepository> trackerRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<TrackerPrefs> trackerPrefsProvider;

  public PrivacyViewModel_Factory(Provider<Application> applicationProvider,
      Provider<TrackerRepository> trackerRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<TrackerPrefs> trackerPrefsProvider) {
    this.applicationProvider = applicationProvider;
    this.trackerRepositoryProvider = trackerRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.trackerPrefsProvider = trackerPrefsProvider;
  }

  @Override
  public PrivacyViewModel get() {
    // Reads happen left to right: application, tracker repository, user repository, then prefs. An
    // exception from one leaves the later providers unread, and no view model is built.
    return newInstance(
        applicationProvider.get(),
        trackerRepositoryProvider.get(),
        userRepositoryProvider.get(),
        trackerPrefsProvider.get());
  }

  public static PrivacyViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<TrackerRepository> trackerRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<TrackerPrefs> trackerPrefsProvider) {
    return new PrivacyViewModel_Factory(
        applicationProvider,
        trackerRepositoryProvider,
        userRepositoryProvider,
        trackerPrefsProvider);
  }

  /**
   * Public and static, so a PrivacyViewModel can be built from ready values without any provider.
   */
  public static PrivacyViewModel newInstance(
      Application application,
      TrackerRepository trackerRepository,
      UserRepository userRepository,
      TrackerPrefs trackerPrefs) {
    return new PrivacyViewModel(application, trackerRepository, userRepository,
        trackerPrefs);
  }
}
