package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies PresetTagTypeViewModel, which needs only the Application.
 */
public final class AppOnlyViewModelFactoryR2 implements Factory<PresetTagTypeViewModel> {
  private final Provider<Application> applicationProvider;

  public AppOnlyViewModelFactoryR2(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static AppOnlyViewModelFactoryR2 create(Provider<Application> applicationProvider) {
    return new AppOnlyViewModelFactoryR2(applicationProvider);
  }

  public static PresetTagTypeViewModel newInstance(Application application) {
    return new PresetTagTypeViewModel(application);
  }

  @Override
  public PresetTagTypeViewModel get() {
    // Each call constructs a new PresetTagTypeViewModel; nothing is cached here.
    return newInstance(applicationProvider.get());
  }
}
