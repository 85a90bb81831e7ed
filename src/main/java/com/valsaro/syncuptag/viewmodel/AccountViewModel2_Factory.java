package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.data.UserRepository;

/**
 * Supplies AccountViewModel2 from the Application and a UserRepository. Each get() builds a new
 * view model and never caches one.
 */
public final class AccountViewModel2_Factory implements Factory<AccountViewModel2> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserRepository> dependencyProvider;

  public AccountViewModel2_Factory(Provider<Application> applicationProvider,
      Provider<UserRepository> dependencyProvider) {
    this.applicationProvider = applicationProvider;
    this.dependencyProvider = dependencyProvider;
  }

  public static AccountViewModel2_Factory create(
      Provider<Application> applicationProvider, Provider<UserRepository> dependencyProvider) {
    return new AccountViewModel2_Factory(applicationProvider, dependencyProvider);
  }

  /**
   * Builds from values already resolved, so a caller that holds both objects can skip the
   * providers.
   */
  public static AccountViewModel2 newInstance(Application application,
      UserRepository dependency) {
    return new AccountViewModel2(application, dependency);
  }

  @Override
  public AccountViewModel2 get() {
    return newInstance(applicationProvider.get(), dependencyProvider.get());
  }
}
