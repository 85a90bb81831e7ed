/*
 * Creates NetworkStatusViewModel objects. create and the constructor keep an Application provider.
 * get reads that provider on every call and passes the result to newInstance, which runs the view
 * model's constructor, so no instance is cached or reused here.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkStatusViewModel_Factory
    implements Factory<NetworkStatusViewModel> {
  private final Provider<Application> applicationProvider;

  public NetworkStatusViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NetworkStatusViewModel get() {
    return newInstance(
        applicationProvider.get());
  }

  public static NetworkStatusViewModel_Factory create(
      Provider<Application> applicationProvider) {
    return new NetworkStatusViewModel_Factory(applicationProvider);
  }

  public static NetworkStatusViewModel newInstance(
      Application application) {
    return new NetworkStatusViewModel(application);
  }
}
