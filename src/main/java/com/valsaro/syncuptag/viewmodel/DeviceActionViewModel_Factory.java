/*
 * Produces DeviceActionViewModel objects. get takes the Application from the stored provider and
 * passes it to newInstance, which calls the constructor, so each get yields a new view model; the
 * factory holds no state besides the provider.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceActionViewModel_Factory implements Factory<DeviceActionViewModel> {
  private final Provider<Application> applicationProvider;

  public DeviceActionViewModel_Factory(Provider<Application> applicationProvider)
  {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DeviceActionViewModel get()
  {
    return newInstance(this.applicationProvider.get());
  }

  public static DeviceActionViewModel_Factory create(Provider<Application> applicationProvider)
  {
    return new DeviceActionViewModel_Factory(applicationProvider);
  }

  public static DeviceActionViewModel newInstance(Application application) {
    return new DeviceActionViewModel(application);
  }
}
