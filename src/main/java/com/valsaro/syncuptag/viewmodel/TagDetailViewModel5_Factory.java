package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.data.TrackerRepository;
import app.data.UserRepository;

/**
 * Supplies TagDetailViewModel5 from the Application, a TrackerRepository and a UserRepository.
 */
public final class TagDetailViewModel5_Factory implements Factory<TagDetailViewModel5> {
  private final Provider<Application> applicationProvider;

  private final Provider<TrackerRepository> repositoryProvider;

  private final Provider<UserRepository> dependencyProvider;

  public TagDetailViewModel5_Factory(Provider<Application> applicationProvider,
      Provider<TrackerRepository> repositoryProvider,
      Provider<UserRepository> dependencyProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.dependencyProvider = dependencyProvider;
  }

  public static TagDetailViewModel5_Factory create(
      Provider<Application> applicationProvider,
      Provider<TrackerRepository> repositoryProvider,
      Provider<UserRepository> dependencyProvider) {
    return new TagDetailViewModel5_Factory(applicationProvider, repositoryProvider, dependencyProvider);
  }

  public static TagDetailViewModel5 newInstance(Application application,
      TrackerRepository repository, UserRepository dependency) {
    return new TagDetailViewModel5(application, repository, dependency);
  }

  @Override
  public TagDetailViewModel5 get() {
    // Providers are read in constructor order: application, repository, dependency. Each call
    // yields a new view model, and whether the repositories are shared depends on their own
    // bindings.
    return newInstance(applicationProvider.get(), repositoryProvider.get(), dependencyProvider.get());
  }
}
