package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.data.TrackerRepository;
import app.data.UserRepository;

/**
 * Supplies TermsViewModel3 from the Application, a TrackerRepository and a UserRepository.
 */
public final class TermsViewModel3_Factory implements Factory<TermsViewModel3> {
  private final Provider<Application> applicationProvider;

  private final Provider<TrackerRepository> repositoryProvider;

  private final Provider<UserRepository> dependencyProvider;

  public TermsViewModel3_Factory(Provider<Application> applicationProvider,
      Provider<TrackerRepository> repositoryProvider,
      Provider<UserRepository> dependencyProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.dependencyProvider = dependencyProvider;
  }

  public static TermsViewModel3_Factory create(Provider<Application> applicationProvider,
      Provider<TrackerRepository> repositoryProvider,
      Provider<UserRepository> dependencyProvider) {
    return new TermsViewModel3_Factory(applicationProvider, repositoryProvider, dependencyProvider);
  }

  /**
   * The TrackerRepository arrives as the parameter named second, while the factory field holding
   * its provider is repositoryProvider.
   */
  public static TermsViewModel3 newInstance(Application application,
      TrackerRepository second, UserRepository dependency) {
    return new TermsViewModel3(application, second, dependency);
  }

  @Override
  public TermsViewModel3 get() {
    // Each call builds a new view model. The three types differ, so swapped arguments fail to
    // compile.
    return newInstance(applicationProvider.get(), repositoryProvider.get(), dependencyProvider.get());
  }
}
