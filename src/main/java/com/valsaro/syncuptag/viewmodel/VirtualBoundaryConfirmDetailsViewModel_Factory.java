/*
 * Creates VirtualBoundaryConfirmDetailsViewModel instances from an Application provider. The
 * provider is stored by the constructor or by create and read only inside get, which passes the
 * value to newInstance. newInstance runs the view model's constructor, so each get returns a new
 * object.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VirtualBoundaryConfirmDetailsViewModel_Factory implements Factory<VirtualBoundaryConfirmDetailsViewModel> {
  private final Provider<Application> applicationProvider;

  public VirtualBoundaryConfirmDetailsViewModel_Factory(Provider<Application> applicationProvider)
  {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public VirtualBoundaryConfirmDetailsViewModel get()
  {
    return newInstance(this.applicationProvider.get());
  }

  public static VirtualBoundaryConfirmDetailsViewModel_Factory create(Provider<Application> applicationProvider)
  {
    return new VirtualBoundaryConfirmDetailsViewModel_Factory(applicationProvider);
  }

  public static VirtualBoundaryConfirmDetailsViewModel newInstance(Application application) {
    return new VirtualBoundaryConfirmDetailsViewModel(application);
  }
}
