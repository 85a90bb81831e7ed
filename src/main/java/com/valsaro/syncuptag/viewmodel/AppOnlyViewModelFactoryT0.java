package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies CameraPermissionViewModel, which needs only the Application.
 */
public final class AppOnlyViewModelFactoryT0 implements Factory<CameraPermissionViewModel> {
  private final Provider<Application> applicationProvider;

  public AppOnlyViewModelFactoryT0(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static AppOnlyViewModelFactoryT0 create(Provider<Application> applicationProvider) {
    return new AppOnlyViewModelFactoryT0(applicationProvider);
  }

  public static CameraPermissionViewModel newInstance(Application application) {
    return new CameraPermissionViewModel(application);
  }

  @Override
  public CameraPermissionViewModel get() {
    // Each call constructs a new CameraPermissionViewModel; nothing is cached here.
    return newInstance(applicationProvider.get());
  }
}
