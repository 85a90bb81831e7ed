/*
 * Supplies a PushNotificationViewModel from the Application and a UserRepository. Each is read
 * from its stored provider on every get() and forwarded through newInstance.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.data.UserRepository;

public final class PushNotificationViewModel_Factory implements Factory<PushNotificationViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserRepository> dependencyProvider;

  public PushNotificationViewModel_Factory(Provider<Application> applicationProvider,
      Provider<UserRepository> dependencyProvider) {
    this.applicationProvider = applicationProvider;
    this.dependencyProvider = dependencyProvider;
  }

  /**
   * Only wraps the constructor. A null provider is kept and fails with a NullPointerException at
   * the first get().
   */
  public static PushNotificationViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<UserRepository> dependencyProvider) {
    return new PushNotificationViewModel_Factory(applicationProvider, dependencyProvider);
  }

  public static PushNotificationViewModel newInstance(Application application,
      UserRepository dependency) {
    // Direct constructor call for callers that already hold both values.
    return new PushNotificationViewModel(application, dependency);
  }

  @Override
  public PushNotificationViewModel get() {
    // The Application is read before the repository.
    return newInstance(applicationProvider.get(), dependencyProvider.get());
  }
}
