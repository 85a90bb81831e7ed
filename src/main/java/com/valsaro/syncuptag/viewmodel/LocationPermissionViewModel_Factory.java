/*
 * Supplies a LocationPermissionViewModel by reading an Application and a UserRepository from
 * stored providers and passing both to the constructor through newInstance.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.data.UserRepository;

/**
 * Supplies LocationPermissionViewModel from the Application and a UserRepository. Each get() builds a new
 * view model and never caches one.
 */
public final class LocationPermissionViewModel_Factory implements Factory<LocationPermissionViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserRepository> dependencyProvider;

  public LocationPermissionViewModel_Factory(Provider<Application> applicationProvider,
      Provider<UserRepository> dependencyProvider) {
    this.applicationProvider = applicationProvider;
    this.dependencyProvider = dependencyProvider;
  }

  /**
   * Static shortcut to the constructor with no checks. Null providers are stored as given and fail
   * only when get() calls them.
   */
  public static LocationPermissionViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<UserRepository> dependencyProvider) {
    return new LocationPermissionViewModel_Factory(applicationProvider, dependencyProvider);
  }

  public static LocationPermissionViewModel newInstance(Application application,
      UserRepository dependency) {
    // Usable without any provider when both values are already at hand.
    return new LocationPermissionViewModel(application, dependency);
  }

  @Override
  public LocationPermissionViewModel get() {
    // Providers are asked left to right, Application first.
    return newInstance(applicationProvider.get(), dependencyProvider.get());
  }
}
