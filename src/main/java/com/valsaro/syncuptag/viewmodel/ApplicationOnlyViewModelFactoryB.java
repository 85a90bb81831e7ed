package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies DeviceEntryViewModel from the Application alone.
 */
public final class ApplicationOnlyViewModelFactoryB implements Factory<DeviceEntryViewModel> {
  private final Provider<Application> applicationProvider;

  public ApplicationOnlyViewModelFactoryB(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static ApplicationOnlyViewModelFactoryB create(
      Provider<Application> applicationProvider) {
    return new ApplicationOnlyViewModelFactoryB(applicationProvider);
  }

  public static DeviceEntryViewModel newInstance(Application Application) {
    return new DeviceEntryViewModel(Application);
  }

  /**
   * Builds a fresh DeviceEntryViewModel on every call. Callers who want one shared instance must
   * keep it themselves.
   */
  @Override
  public DeviceEntryViewModel get() {
    return newInstance(applicationProvider.get());
  }
}
