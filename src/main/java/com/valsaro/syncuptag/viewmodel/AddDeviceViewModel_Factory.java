/*
 * Builds an AddDeviceViewModel for Dagger. The constructor stores three providers. get() asks each
 * provider for one value and hands the three values to newInstance, which calls the view model
 * constructor.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.data.TrackerRepository;
import app.data.UserRepository;

/**
 * Supplies AddDeviceViewModel from the Application, a TrackerRepository and a UserRepository.
 */
public final class AddDeviceViewModel_Factory implements Factory<AddDeviceViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<TrackerRepository> repositoryProvider;

  private final Provider<UserRepository> dependencyProvider;

  public AddDeviceViewModel_Factory(Provider<Application> applicationProvider,
      Provider<TrackerRepository> repositoryProvider,
      Provider<UserRepository> dependencyProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.dependencyProvider = dependencyProvider;
  }

  public static AddDeviceViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<TrackerRepository> repositoryProvider,
      Provider<UserRepository> dependencyProvider) {
    return new AddDeviceViewModel_Factory(applicationProvider, repositoryProvider, dependencyProvider);
  }

  /**
   * Constructs the view model directly from ready values, without providers. The argument order
   * Application, TrackerRepository, UserRepository must match the AddDeviceViewModel constructor.
   */
  public static AddDeviceViewModel newInstance(Application application,
      TrackerRepository second, UserRepository dependency) {
    return new AddDeviceViewModel(application, second, dependency);
  }

  @Override
  public AddDeviceViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in field order, one call
    // each per get().
    return newInstance(applicationProvider.get(), repositoryProvider.get(), dependencyProvider.get());
  }
}
