/*
 * Builds ResultViewModel objects. get takes the Application from the provider kept since
 * construction and hands it to newInstance, which calls the constructor, so every get produces a
 * new view model; the factory keeps no other state.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResultViewModel_Factory
    implements Factory<ResultViewModel> {
  private final Provider<Application> applicationProvider;

  public ResultViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ResultViewModel get() {
    return newInstance(
        applicationProvider.get());
  }

  public static ResultViewModel_Factory create(Provider<Application> applicationProvider) {
    return new ResultViewModel_Factory(applicationProvider);
  }

  public static ResultViewModel newInstance(
      Application application) {
    return new ResultViewModel(application);
  }
}
