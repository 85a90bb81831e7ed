package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies CodeEntryViewModel, which needs only the Application.
 */
public final class AppOnlyViewModelFactoryYb implements Factory<CodeEntryViewModel> {
  private final Provider<Application> applicationProvider;

  public AppOnlyViewModelFactoryYb(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static AppOnlyViewModelFactoryYb create(Provider<Application> applicationProvider) {
    return new AppOnlyViewModelFactoryYb(applicationProvider);
  }

  public static CodeEntryViewModel newInstance(Application application) {
    return new CodeEntryViewModel(application);
  }

  @Override
  public CodeEntryViewModel get() {
    // Each call constructs a new CodeEntryViewModel; nothing is cached here.
    return newInstance(applicationProvider.get());
  }
}
