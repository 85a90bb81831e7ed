/*
 * Builds VirtualBoundaryCreateViewModel objects. get asks the stored Application provider for a
 * value and hands it to newInstance, which calls the constructor, so every call creates a new view
 * model; the provider is not read until get runs.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VirtualBoundaryCreateViewModel_Factory implements Factory<VirtualBoundaryCreateViewModel> {
  private final Provider<Application> applicationProvider;

  public VirtualBoundaryCreateViewModel_Factory(Provider<Application> applicationProvider)
  {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public VirtualBoundaryCreateViewModel get()
  {
    return newInstance(this.applicationProvider.get());
  }

  public static VirtualBoundaryCreateViewModel_Factory create(Provider<Application> applicationProvider)
  {
    return new VirtualBoundaryCreateViewModel_Factory(applicationProvider);
  }

  public static VirtualBoundaryCreateViewModel newInstance(Application application) {
    return new VirtualBoundaryCreateViewModel(application);
  }
}
