package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies ValueViewModel, which needs only the Application.
 */
public final class AppOnlyViewModelFactoryZa implements Factory<ValueViewModel> {
  private final Provider<Application> applicationProvider;

  public AppOnlyViewModelFactoryZa(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static AppOnlyViewModelFactoryZa create(Provider<Application> applicationProvider) {
    return new AppOnlyViewModelFactoryZa(applicationProvider);
  }

  public static ValueViewModel newInstance(Application application) {
    return new ValueViewModel(application);
  }

  @Override
  public ValueViewModel get() {
    // Each call constructs a new ValueViewModel; nothing is cached here.
    return newInstance(applicationProvider.get());
  }
}
