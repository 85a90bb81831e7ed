/*
 * Supplies a TrackerSetupViewModel from the Application, a UserRepository, a TrackerRepository and
 * a SharingRepository. The constructor stores four providers. Each get() reads one value from
 * every provider, in field order, and hands them to newInstance, which calls the view model
 * constructor.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.data.SharingRepository;
import app.data.TrackerRepository;
import app.data.UserRepository;

public final class TrackerSetupViewModel_Factory implements Factory<TrackerSetupViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserRepository> dependencyProvider;

  private final Provider<TrackerRepository> repositoryProvider;

  private final Provider<SharingRepository> helperProvider;

  public TrackerSetupViewModel_Factory(Provider<Application> applicationProvider,
      Provider<UserRepository> dependencyProvider,
      Provider<TrackerRepository> repositoryProvider,
      Provider<SharingRepository> helperProvider) {
    this.applicationProvider = applicationProvider;
    this.dependencyProvider = dependencyProvider;
    this.repositoryProvider = repositoryProvider;
    this.helperProvider = helperProvider;
  }

  /**
   * Plain static wrapper around the constructor.
   */
  public static TrackerSetupViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<UserRepository> dependencyProvider,
      Provider<TrackerRepository> repositoryProvider,
      Provider<SharingRepository> helperProvider) {
    return new TrackerSetupViewModel_Factory(applicationProvider, dependencyProvider, repositoryProvider, helperProvider);
  }

  /**
   * Parameter order (application, dependency, repository, helper) must follow the
   * TrackerSetupViewModel constructor. The four types differ, so a mismatch fails to compile.
   */
  public static TrackerSetupViewModel newInstance(Application application,
      UserRepository dependency, TrackerRepository repository, SharingRepository helper) {
    return new TrackerSetupViewModel(application, dependency, repository, helper);
  }

  @Override
  public TrackerSetupViewModel get() {
    // No null checks or caching: each call returns a new view model built from whatever the
    // providers return.
    return newInstance(applicationProvider.get(), dependencyProvider.get(), repositoryProvider.get(), helperProvider.get());
  }
}
