/*
 * Produces NameViewModel instances. The Application provider is stored at construction, and each
 * get call reads it and passes the value to newInstance, which creates a new view model.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NameViewModel_Factory
    implements Factory<NameViewModel> {
  private final Provider<Application> applicationProvider;

  public NameViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NameViewModel get() {
    return newInstance(
        applicationProvider.get());
  }

  public static NameViewModel_Factory create(Provider<Application> applicationProvider) {
    return new NameViewModel_Factory(applicationProvider);
  }

  /**
   * Also callable directly with an Application, skipping the provider.
   */
  public static NameViewModel newInstance(
      Application application) {
    return new NameViewModel(application);
  }
}
