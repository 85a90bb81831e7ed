/*
 * Builds ApiDataServiceProvider objects from a TrackerApiService provider. create wraps a provider
 * in a new factory. get asks that provider for a service and passes it to newInstance, which calls
 * the constructor, so each get returns a new ApiDataServiceProvider.
 */
package com.valsaro.syncuptag.platformprovider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiDataServiceProvider_Factory
    implements Factory<ApiDataServiceProvider> {
  private final Provider<TrackerApiService> trackerApiServiceProvider;

  public ApiDataServiceProvider_Factory(Provider<TrackerApiService> trackerApiServiceProvider) {
    this.trackerApiServiceProvider = trackerApiServiceProvider;
  }

  @Override
  public ApiDataServiceProvider get() {
    return newInstance(trackerApiServiceProvider.get());
  }

  public static ApiDataServiceProvider_Factory create(
      Provider<TrackerApiService> trackerApiServiceProvider) {
    return new ApiDataServiceProvider_Factory(trackerApiServiceProvider);
  }

  public static ApiDataServiceProvider newInstance(TrackerApiService trackerApiService) {
    return new ApiDataServiceProvider(trackerApiService);
  }
}
