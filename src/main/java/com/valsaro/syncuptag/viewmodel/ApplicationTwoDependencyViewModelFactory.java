/*
 * Creates UserProfileViewModel objects from three providers, Application, UserRepository and
 * TrackerPrefs, which are held from construction onward. Each get() resolves them in that order
 * and passes the results through newInstance to the UserProfileViewModel constructor, returning a
 * new view model every time.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import app.prefs.TrackerPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.data.UserRepository;

public final class ApplicationTwoDependencyViewModelFactory implements Factory<UserProfileViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * Holds the UserRepository, which is passed second; the TrackerPrefs provider below feeds the
   * third argument.
   */
  private final Provider<UserRepository> secondProvider;

  private final Provider<TrackerPrefs> thirdProvider;

  public ApplicationTwoDependencyViewModelFactory(Provider<Application> applicationProvider,
      Provider<UserRepository> secondProvider, Provider<TrackerPrefs> thirdProvider) {
    this.applicationProvider = applicationProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  public static ApplicationTwoDependencyViewModelFactory create(
      Provider<Application> applicationProvider, Provider<UserRepository> secondProvider,
      Provider<TrackerPrefs> thirdProvider) {
    return new ApplicationTwoDependencyViewModelFactory(applicationProvider, secondProvider, thirdProvider);
  }

  public static UserProfileViewModel newInstance(Application Application,
      UserRepository UserRepository, TrackerPrefs trackerPrefs) {
    return new UserProfileViewModel(Application, UserRepository, trackerPrefs);
  }

  @Override
  public UserProfileViewModel get() {
    // Left-to-right evaluation means UserRepository is fetched before TrackerPrefs; an exception
    // from any provider aborts before a view model exists.
    return newInstance(applicationProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
