/*
 * Makes FlagViewModel instances from an Application provider. create and the constructor just keep
 * the provider; get reads it and calls newInstance, which constructs a new FlagViewModel on every
 * call.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlagViewModel_Factory implements Factory<FlagViewModel> {
  private final Provider<Application> applicationProvider;

  public FlagViewModel_Factory(Provider<Application> applicationProvider)
  {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FlagViewModel get()
  {
    return newInstance(this.applicationProvider.get());
  }

  public static FlagViewModel_Factory create(Provider<Application> applicationProvider)
  {
    return new FlagViewModel_Factory(applicationProvider);
  }

  public static FlagViewModel newInstance(Application application) {
    return new FlagViewModel(application);
  }
}
