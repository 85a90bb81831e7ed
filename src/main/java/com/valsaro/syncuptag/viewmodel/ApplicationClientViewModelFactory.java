package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.x_2;

/**
 * Supplies LoadingViewModel from an Application provider and an x_2 provider.
 */
public final class ApplicationClientViewModelFactory implements Factory<LoadingViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<x_2> clientProvider;

  public ApplicationClientViewModelFactory(Provider<Application> applicationProvider,
      Provider<x_2> clientProvider) {
    this.applicationProvider = applicationProvider;
    this.clientProvider = clientProvider;
  }

  public static ApplicationClientViewModelFactory create(
      Provider<Application> applicationProvider, Provider<x_2> clientProvider) {
    return new ApplicationClientViewModelFactory(applicationProvider, clientProvider);
  }

  public static LoadingViewModel newInstance(Application Application,
      x_2 client) {
    return new LoadingViewModel(Application, client);
  }

  /**
   * Resolves both providers on each call, Application first. The x_2 value is passed directly to a
   * new LoadingViewModel.
   */
  @Override
  public LoadingViewModel get() {
    return newInstance(applicationProvider.get(), clientProvider.get());
  }
}
