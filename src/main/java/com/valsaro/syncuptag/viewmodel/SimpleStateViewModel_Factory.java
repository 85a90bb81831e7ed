/*
 * Makes SimpleStateViewModel objects. The Application provider given to the constructor or to
 * create is read on every get call, and the value goes to newInstance, which constructs a new view
 * model each time.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SimpleStateViewModel_Factory
    implements Factory<SimpleStateViewModel> {
  private final Provider<Application> applicationProvider;

  public SimpleStateViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SimpleStateViewModel get() {
    return newInstance(
        applicationProvider.get());
  }

  public static SimpleStateViewModel_Factory create(Provider<Application> applicationProvider) {
    return new SimpleStateViewModel_Factory(applicationProvider);
  }

  public static SimpleStateViewModel newInstance(
      Application application) {
    return new SimpleStateViewModel(application);
  }

}
