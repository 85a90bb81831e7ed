/*
 * Supplies an InviteCodeViewModel from four inputs: the Application, a SharingRepository, a
 * UserRepository and TrackerPrefs. Providers are fixed at construction. get() pulls one value from
 * each, in field order, and builds the view model through newInstance.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import app.prefs.TrackerPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.data.SharingRepository;
import app.data.UserRepository;

public final class InviteCodeViewModel_Factory implements Factory<InviteCodeViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SharingRepository> helperProvider;

  private final Provider<UserRepository> dependencyProvider;

  /**
   * Held as locatorProvider, although it yields TrackerPrefs.
   */
  private final Provider<TrackerPrefs> locatorProvider;

  public InviteCodeViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SharingRepository> helperProvider,
      Provider<UserRepository> dependencyProvider,
      Provider<TrackerPrefs> locatorProvider) {
    this.applicationProvider = applicationProvider;
    this.helperProvider = helperProvider;
    this.dependencyProvider = dependencyProvider;
    this.locatorProvider = locatorProvider;
  }

  public static InviteCodeViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SharingRepository> helperProvider, Provider<UserRepository> dependencyProvider,
      Provider<TrackerPrefs> locatorProvider) {
    return new InviteCodeViewModel_Factory(applicationProvider, helperProvider, dependencyProvider, locatorProvider);
  }

  /**
   * Parameters follow the InviteCodeViewModel constructor order. All four types differ, so a
   * mismatch shows up as a compile error rather than a silent swap.
   */
  public static InviteCodeViewModel newInstance(Application application,
      SharingRepository helper, UserRepository dependency, TrackerPrefs locator) {
    return new InviteCodeViewModel(application, helper, dependency, locator);
  }

  @Override
  public InviteCodeViewModel get() {
    // Each get() yields a new InviteCodeViewModel built from new provider reads.
    return newInstance(applicationProvider.get(), helperProvider.get(), dependencyProvider.get(), locatorProvider.get());
  }
}
