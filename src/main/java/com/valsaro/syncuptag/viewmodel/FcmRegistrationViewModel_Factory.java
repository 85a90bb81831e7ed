/*
 * Supplies an FcmRegistrationViewModel that needs only the Application and a UserRepository. The
 * two providers are kept in final fields and queried afresh on each get().
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.data.UserRepository;

public final class FcmRegistrationViewModel_Factory implements Factory<FcmRegistrationViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserRepository> dependencyProvider;

  public FcmRegistrationViewModel_Factory(Provider<Application> applicationProvider,
      Provider<UserRepository> dependencyProvider) {
    this.applicationProvider = applicationProvider;
    this.dependencyProvider = dependencyProvider;
  }

  public static FcmRegistrationViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<UserRepository> dependencyProvider) {
    return new FcmRegistrationViewModel_Factory(applicationProvider, dependencyProvider);
  }

  /**
   * Direct construction path for callers holding ready values. The parameter order mirrors the
   * FcmRegistrationViewModel constructor and must change with it.
   */
  public static FcmRegistrationViewModel newInstance(Application application,
      UserRepository dependency) {
    return new FcmRegistrationViewModel(application, dependency);
  }

  @Override
  public FcmRegistrationViewModel get() {
    // One value per provider per call.
    return newInstance(applicationProvider.get(), dependencyProvider.get());
  }
}
