/*
 * Builds a fresh AccountViewModel from an Application and a UserRepository each time get() is
 * called. The two providers are stored at construction and resolved only inside get(), so nothing
 * is fetched until a view model is requested.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.data.UserRepository;

/**
 * Supplies AccountViewModel. It has the same dependency shape as the NoInternetViewModel factory but a
 * different target type.
 */
public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserRepository> repositoryProvider;

  public AccountViewModel_Factory(Provider<Application> applicationProvider,
      Provider<UserRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static AccountViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<UserRepository> repositoryProvider) {
    return new AccountViewModel_Factory(applicationProvider, repositoryProvider);
  }

  public static AccountViewModel newInstance(Application Application,
      UserRepository UserRepository) {
    return new AccountViewModel(Application, UserRepository);
  }

  @Override
  public AccountViewModel get() {
    // Arguments evaluate left to right, so Application is fetched before UserRepository; if either
    // provider throws, no view model is made.
    return newInstance(applicationProvider.get(), repositoryProvider.get());
  }
}
