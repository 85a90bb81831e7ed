/*
 * Creates DeviceEntryViewModel instances, one per get() call, resolving the single Application
 * provider each time rather than once at construction.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceEntryViewModel_Factory implements Factory<DeviceEntryViewModel> {
  private final Provider<Application> applicationProvider;

  public DeviceEntryViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static DeviceEntryViewModel_Factory create(
      Provider<Application> applicationProvider) {
    return new DeviceEntryViewModel_Factory(applicationProvider);
  }

  public static DeviceEntryViewModel newInstance(Application Application) {
    return new DeviceEntryViewModel(Application);
  }

  /**
   * Delegates to newInstance, so direct construction and provider-driven construction go through
   * the same constructor call.
   */
  @Override
  public DeviceEntryViewModel get() {
    return newInstance(applicationProvider.get());
  }
}
