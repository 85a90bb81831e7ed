/*
 * Creates BirthDateViewModel instances from an Application provider and a UserRepository provider.
 * create and the constructor only store the providers. get reads both, application first, and
 * passes them to newInstance, which invokes the view model's constructor and produces a new object
 * on every get call.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.data.UserRepository;

public final class BirthDateViewModel_Factory
    implements Factory<BirthDateViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public BirthDateViewModel_Factory(Provider<Application> applicationProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public BirthDateViewModel get() {
    return newInstance(
        applicationProvider.get(), userRepositoryProvider.get());
  }

 public static BirthDateViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new BirthDateViewModel_Factory(applicationProvider, userRepositoryProvider);
  }

 /**
  * Public and static, so a view model can be built from plain values without any provider.
  */
 public static BirthDateViewModel newInstance(
      Application application, UserRepository userRepository) {
    return new BirthDateViewModel(application, userRepository);
  }
}
