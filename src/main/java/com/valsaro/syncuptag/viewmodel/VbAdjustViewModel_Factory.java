/*
 * Makes VbAdjustViewModel objects. get reads the Application from the provider held since
 * construction and passes it to newInstance, which calls the constructor, so each call yields a
 * new view model; create wraps a provider in a new factory.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VbAdjustViewModel_Factory implements Factory<VbAdjustViewModel> {
  private final Provider<Application> applicationProvider;

  public VbAdjustViewModel_Factory(Provider<Application> applicationProvider)
  {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public VbAdjustViewModel get()
  {
    return newInstance(this.applicationProvider.get());
  }

  public static VbAdjustViewModel_Factory create(Provider<Application> applicationProvider)
  {
    return new VbAdjustViewModel_Factory(applicationProvider);
  }

  public static VbAdjustViewModel newInstance(Application application) {
    return new VbAdjustViewModel(application);
  }
}
