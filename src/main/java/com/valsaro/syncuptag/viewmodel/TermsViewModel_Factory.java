/*
 * Creates TermsViewModel instances from providers of Application and UserRepository. Both are kept
 * at construction or through create. Each get call reads the application provider and then the
 * repository provider, and newInstance passes the two values to the view model's constructor,
 * returning a new object.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.data.UserRepository;

public final class TermsViewModel_Factory
    implements Factory<TermsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public TermsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public TermsViewModel get() {
    return newInstance(
        applicationProvider.get(), userRepositoryProvider.get());
  }

  public static TermsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new TermsViewModel_Factory(applicationProvider, userRepositoryProvider);
  }

  /**
   * Can be called directly when both values are already at hand.
   */
  public static TermsViewModel newInstance(
      Application application, UserRepository userRepository) {
    return new TermsViewModel(application, userRepository);
  }
}
