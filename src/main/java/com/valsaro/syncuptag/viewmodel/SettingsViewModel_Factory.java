/*
 * Creates SettingsViewModel instances from an Application provider and a TrackerPrefs provider.
 * The constructor and create only store the two. get reads the application provider first, then
 * the prefs provider, and passes both to newInstance, which invokes the view model's constructor
 * and returns a new object per call.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import app.prefs.TrackerPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory
    implements Factory<SettingsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<TrackerPrefs> trackerPrefsProvider;

  public SettingsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<TrackerPrefs> trackerPrefsProvider) {
    this.applicationProvider = applicationProvider;
    this.trackerPrefsProvider = trackerPrefsProvider;
  }

  @Override
  public SettingsViewModel get() {
    return newInstance(
        applicationProvider.get(), trackerPrefsProvider.get());
  }

 public static SettingsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<TrackerPrefs> trackerPrefsProvider) {
    return new SettingsViewModel_Factory(applicationProvider, trackerPrefsProvider);
  }

  /**
   * Callable directly when both values are already available.
   */
  public static SettingsViewModel newInstance(
      Application application, TrackerPrefs trackerPrefs) {
    return new SettingsViewModel(application, trackerPrefs);
  }
}
