package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies LoadingViewModel from an Application provider and an OkHttpClient provider.
 */
public final class ApplicationClientViewModelFactory implements Factory<LoadingViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<OkHttpClient> clientProvider;

  public ApplicationClientViewModelFactory(Provider<Application> applicationProvider,
      Provider<OkHttpClient> clientProvider) {
    this.applicationProvider = applicationProvider;
    this.clientProvider = clientProvider;
  }

  public static ApplicationClientViewModelFactory create(
      Provider<Application> applicationProvider, Provider<OkHttpClient> clientProvider) {
    return new ApplicationClientViewModelFactory(applicationProvider, clientProvider);
  }

  public static LoadingViewModel newInstance(Application Application,
      OkHttpClient client) {
    return new LoadingViewModel(Application, client);
  }

  /**
   * Resolves both providers on each call, Application first. The OkHttpClient value is passed directly to a
   * new LoadingViewModel.
   */
  @Override
  public LoadingViewModel get() {
    return newInstance(applicationProvider.get(), clientProvider.get());
  }
}
