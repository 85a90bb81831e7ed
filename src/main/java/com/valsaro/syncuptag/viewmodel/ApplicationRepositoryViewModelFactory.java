package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.data.UserRepository;

/**
 * Supplies NoInternetViewModel from an Application provider and a UserRepository provider.
 */
public final class ApplicationRepositoryViewModelFactory implements Factory<NoInternetViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserRepository> repositoryProvider;

  public ApplicationRepositoryViewModelFactory(Provider<Application> applicationProvider,
      Provider<UserRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static ApplicationRepositoryViewModelFactory create(
      Provider<Application> applicationProvider, Provider<UserRepository> repositoryProvider) {
    return new ApplicationRepositoryViewModelFactory(applicationProvider, repositoryProvider);
  }

  public static NoInternetViewModel newInstance(Application Application,
      UserRepository UserRepository) {
    return new NoInternetViewModel(Application, UserRepository);
  }

  /**
   * Resolves both providers on every call and returns a new NoInternetViewModel. No instance is kept
   * here.
   */
  @Override
  public NoInternetViewModel get() {
    return newInstance(applicationProvider.get(), repositoryProvider.get());
  }
}
