/*
 * Builds CameraPermissionViewModel for the injection graph. create wraps an Application provider,
 * and get asks that provider on each call before handing the result to newInstance.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies CameraPermissionViewModel, which needs only the Application.
 */
public final class CameraPermissionViewModel_Factory implements Factory<CameraPermissionViewModel> {
  /**
   * Held without being resolved, so the Application is looked up only when get runs.
   */
  private final Provider<Application> applicationProvider;

  public CameraPermissionViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static CameraPermissionViewModel_Factory create(Provider<Application> applicationProvider) {
    return new CameraPermissionViewModel_Factory(applicationProvider);
  }

  /**
   * Lets a caller that already holds the Application skip the provider.
   */
  public static CameraPermissionViewModel newInstance(Application application) {
    return new CameraPermissionViewModel(application);
  }

  @Override
  public CameraPermissionViewModel get() {
    // Each call constructs a new CameraPermissionViewModel; nothing is cached here.
    return newInstance(applicationProvider.get());
  }
}
