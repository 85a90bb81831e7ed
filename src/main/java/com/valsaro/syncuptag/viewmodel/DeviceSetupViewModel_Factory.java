/*
 * Builds DeviceSetupViewModel from one Application provider. create and the constructor only store
 * the provider, while get resolves it and forwards the result to newInstance.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies DeviceSetupViewModel, which needs only the Application.
 */
public final class DeviceSetupViewModel_Factory implements Factory<DeviceSetupViewModel> {
  private final Provider<Application> applicationProvider;

  public DeviceSetupViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static DeviceSetupViewModel_Factory create(Provider<Application> applicationProvider) {
    return new DeviceSetupViewModel_Factory(applicationProvider);
  }

  /**
   * Calls the constructor directly, so the given Application is used as it is, with no provider
   * lookup.
   */
  public static DeviceSetupViewModel newInstance(Application application) {
    return new DeviceSetupViewModel(application);
  }

  @Override
  public DeviceSetupViewModel get() {
    // Each call constructs a new DeviceSetupViewModel; nothing is cached here.
    return newInstance(applicationProvider.get());
  }
}
