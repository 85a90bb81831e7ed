/*
 * Produces a new DeviceDetailViewModel on each get() from whatever Application the stored provider
 * returns at that moment; Application is its only dependency.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceDetailViewModel_Factory implements Factory<DeviceDetailViewModel> {
  private final Provider<Application> applicationProvider;

  public DeviceDetailViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static DeviceDetailViewModel_Factory create(
      Provider<Application> applicationProvider) {
    return new DeviceDetailViewModel_Factory(applicationProvider);
  }

  /**
   * Static path for callers that already have an Application and need neither a provider nor a
   * factory instance.
   */
  public static DeviceDetailViewModel newInstance(Application Application) {
    return new DeviceDetailViewModel(Application);
  }

  @Override
  public DeviceDetailViewModel get() {
    return newInstance(applicationProvider.get());
  }
}
