/*
 * Supplies a NotificationToggleViewModel from the Application and a UserRepository. Both are read
 * from providers stored at construction and passed on through newInstance on every get().
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.data.UserRepository;

public final class NotificationToggleViewModel_Factory implements Factory<NotificationToggleViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserRepository> dependencyProvider;

  public NotificationToggleViewModel_Factory(Provider<Application> applicationProvider,
      Provider<UserRepository> dependencyProvider) {
    this.applicationProvider = applicationProvider;
    this.dependencyProvider = dependencyProvider;
  }

  public static NotificationToggleViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<UserRepository> dependencyProvider) {
    return new NotificationToggleViewModel_Factory(applicationProvider, dependencyProvider);
  }

  /**
   * Builds the view model from ready values, bypassing the providers. Its parameter order mirrors
   * the constructor.
   */
  public static NotificationToggleViewModel newInstance(Application application,
      UserRepository dependency) {
    return new NotificationToggleViewModel(application, dependency);
  }

  @Override
  public NotificationToggleViewModel get() {
    // No caching here: each call constructs a new view model.
    return newInstance(applicationProvider.get(), dependencyProvider.get());
  }
}
