/*
 * Supplies a DeviceSharingViewModel built from the Application and a SharingRepository, which is
 * held in the field helperProvider. get() reads both providers on every call and passes the values
 * to newInstance.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.data.SharingRepository;

public final class DeviceSharingViewModel_Factory implements Factory<DeviceSharingViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SharingRepository> helperProvider;

  public DeviceSharingViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SharingRepository> helperProvider) {
    this.applicationProvider = applicationProvider;
    this.helperProvider = helperProvider;
  }

  public static DeviceSharingViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SharingRepository> helperProvider) {
    return new DeviceSharingViewModel_Factory(applicationProvider, helperProvider);
  }

  /**
   * Lets callers that already hold both values build the view model without going through
   * providers.
   */
  public static DeviceSharingViewModel newInstance(Application application,
      SharingRepository helper) {
    return new DeviceSharingViewModel(application, helper);
  }

  @Override
  public DeviceSharingViewModel get() {
    // By Java's left-to-right argument order, the Application is read before the repository.
    return newInstance(applicationProvider.get(), helperProvider.get());
  }
}
