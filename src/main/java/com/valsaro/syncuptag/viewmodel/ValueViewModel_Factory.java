/*
 * Supplies a ValueViewModel whose only input is the Application. The Application is read from the
 * stored provider on each get() and passed to the constructor through newInstance.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValueViewModel_Factory implements Factory<ValueViewModel> {
  private final Provider<Application> applicationProvider;

  public ValueViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static ValueViewModel_Factory create(Provider<Application> applicationProvider) {
    return new ValueViewModel_Factory(applicationProvider);
  }

  public static ValueViewModel newInstance(Application application) {
    return new ValueViewModel(application);
  }

  @Override
  public ValueViewModel get() {
    // A new view model per call. A null provider fails here with a NullPointerException.
    return newInstance(applicationProvider.get());
  }
}
