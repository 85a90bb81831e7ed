package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.data.UserRepository;

/**
 * Supplies ActivationSuccessViewModel from Application and UserRepository providers. It has the same
 * shape as the AccountViewModel and NoInternetViewModel factories.
 */
public final class ActivationSuccessViewModel_Factory implements Factory<ActivationSuccessViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserRepository> repositoryProvider;

  public ActivationSuccessViewModel_Factory(Provider<Application> applicationProvider,
      Provider<UserRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static ActivationSuccessViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<UserRepository> repositoryProvider) {
    return new ActivationSuccessViewModel_Factory(applicationProvider, repositoryProvider);
  }

  public static ActivationSuccessViewModel newInstance(Application Application,
      UserRepository UserRepository) {
    return new ActivationSuccessViewModel(Application, UserRepository);
  }

  /**
   * Resolves Application, then UserRepository, on every call and returns a new
   * ActivationSuccessViewModel.
   */
  @Override
  public ActivationSuccessViewModel get() {
    return newInstance(applicationProvider.get(), repositoryProvider.get());
  }
}
