/*
 * Builds a new SharingStatusViewModel on each get() from an Application provider and a
 * TrackerPrefs provider. Both are stored by the constructor or create() and resolved only when
 * get() runs.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import app.prefs.TrackerPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationSingleDependencyViewModelFactory implements Factory<SharingStatusViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * Supplies the TrackerPrefs passed as the second SharingStatusViewModel argument; Application is
   * the only other dependency.
   */
  private final Provider<TrackerPrefs> secondProvider;

  public ApplicationSingleDependencyViewModelFactory(Provider<Application> applicationProvider,
      Provider<TrackerPrefs> secondProvider) {
    this.applicationProvider = applicationProvider;
    this.secondProvider = secondProvider;
  }

  public static ApplicationSingleDependencyViewModelFactory create(
      Provider<Application> applicationProvider, Provider<TrackerPrefs> secondProvider) {
    return new ApplicationSingleDependencyViewModelFactory(applicationProvider, secondProvider);
  }

  public static SharingStatusViewModel newInstance(Application Application,
      TrackerPrefs trackerPrefs) {
    return new SharingStatusViewModel(Application, trackerPrefs);
  }

  @Override
  public SharingStatusViewModel get() {
    // Application is fetched first, then TrackerPrefs; a failure in either stops construction.
    return newInstance(applicationProvider.get(), secondProvider.get());
  }
}
