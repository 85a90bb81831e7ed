/*
 * Stores an Application provider and a UserRepository provider. On get() it reads both and passes
 * them through newInstance to the TermsRegistrationViewModel constructor.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.data.UserRepository;

/**
 * Supplies TermsRegistrationViewModel from the Application and a UserRepository. Each get() builds a new view
 * model and never caches one.
 */
public final class TermsRegistrationViewModel_Factory implements Factory<TermsRegistrationViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserRepository> dependencyProvider;

  public TermsRegistrationViewModel_Factory(Provider<Application> applicationProvider,
      Provider<UserRepository> dependencyProvider) {
    this.applicationProvider = applicationProvider;
    this.dependencyProvider = dependencyProvider;
  }

  /**
   * Wraps the constructor only. Null providers are accepted here and fail with a
   * NullPointerException when get() calls them.
   */
  public static TermsRegistrationViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<UserRepository> dependencyProvider) {
    return new TermsRegistrationViewModel_Factory(applicationProvider, dependencyProvider);
  }

  /**
   * Builds the view model directly from values, for callers that do not go through providers.
   */
  public static TermsRegistrationViewModel newInstance(Application application, UserRepository dependency) {
    return new TermsRegistrationViewModel(application, dependency);
  }

  @Override
  public TermsRegistrationViewModel get() {
    // The Application is read first, then the repository.
    return newInstance(applicationProvider.get(), dependencyProvider.get());
  }
}
