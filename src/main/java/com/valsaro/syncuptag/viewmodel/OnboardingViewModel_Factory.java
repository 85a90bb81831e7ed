/*
 * Builds OnboardingViewModel objects from four providers: Application, TrackerRepository,
 * UserRepository and TrackerPrefs. The providers are stored once, at construction or through
 * create. Each get call reads all four in that order and passes them to newInstance, which invokes
 * the constructor. Because TrackerRepository and UserRepository are different types, swapping them
 * in newInstance would not compile.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import app.prefs.TrackerPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.data.TrackerRepository;
import app.data.UserRepository;

public final class OnboardingViewModel_Factory
    implements Factory<OnboardingViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<TrackerRepository> trackerRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<TrackerPrefs> trackerPrefsProvider;

  public OnboardingViewModel_Factory(Provider<Application> applicationProvider,
      Provider<TrackerRepository> trackerRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<TrackerPrefs> trackerPrefsProvider) {
    this.applicationProvider = applicationProvider;
    this.trackerRepositoryProvider = trackerRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.trackerPrefsProvider = trackerPrefsProvider;
  }

  @Override
  public OnboardingViewModel get() {
    // Every provider is read on every call, so nothing is cached here. A provider that throws
    // stops the remaining reads.
    return newInstance(
        applicationProvider.get(),
        trackerRepositoryProvider.get(),
        userRepositoryProvider.get(),
        trackerPrefsProvider.get());
  }

  public static OnboardingViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<TrackerRepository> trackerRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<TrackerPrefs> trackerPrefsProvider) {
    return new OnboardingViewModel_Factory(
        applicationProvider,
        trackerRepositoryProvider,
        userRepositoryProvider,
        trackerPrefsProvider);
  }

  public static OnboardingViewModel newInstance(
      Application application,
      TrackerRepository trackerRepository,
      UserRepository userRepository,
      TrackerPrefs trackerPrefs) {
    return new OnboardingViewModel(application, trackerRepository, userRepository,
        trackerPrefs);
  }
}
