/*
 * Supplies a PreferenceViewModel from the Application, a UserRepository and TrackerPrefs. The
 * providers are fixed at construction, and each get() reads all three and hands them to
 * newInstance.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import app.prefs.TrackerPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.data.UserRepository;

public final class PreferenceViewModel_Factory implements Factory<PreferenceViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserRepository> dependencyProvider;

  /**
   * Yields TrackerPrefs under the locatorProvider name.
   */
  private final Provider<TrackerPrefs> locatorProvider;

  public PreferenceViewModel_Factory(Provider<Application> applicationProvider,
      Provider<UserRepository> dependencyProvider, Provider<TrackerPrefs> locatorProvider) {
    this.applicationProvider = applicationProvider;
    this.dependencyProvider = dependencyProvider;
    this.locatorProvider = locatorProvider;
  }

  public static PreferenceViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<UserRepository> dependencyProvider, Provider<TrackerPrefs> locatorProvider) {
    return new PreferenceViewModel_Factory(applicationProvider, dependencyProvider, locatorProvider);
  }

  /**
   * Parameter order (application, dependency, locator) must track the PreferenceViewModel
   * constructor.
   */
  public static PreferenceViewModel newInstance(Application application,
      UserRepository dependency, TrackerPrefs locator) {
    return new PreferenceViewModel(application, dependency, locator);
  }

  @Override
  public PreferenceViewModel get() {
    // Each call builds a new view model, and providers are queried in field order.
    return newInstance(applicationProvider.get(), dependencyProvider.get(), locatorProvider.get());
  }
}
