package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies DeviceSetupViewModel, which needs only the Application.
 */
public final class AppOnlyViewModelFactoryT2 implements Factory<DeviceSetupViewModel> {
  private final Provider<Application> applicationProvider;

  public AppOnlyViewModelFactoryT2(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static AppOnlyViewModelFactoryT2 create(Provider<Application> applicationProvider) {
    return new AppOnlyViewModelFactoryT2(applicationProvider);
  }

  public static DeviceSetupViewModel newInstance(Application application) {
    return new DeviceSetupViewModel(application);
  }

  @Override
  public DeviceSetupViewModel get() {
    // Each call constructs a new DeviceSetupViewModel; nothing is cached here.
    return newInstance(applicationProvider.get());
  }
}
