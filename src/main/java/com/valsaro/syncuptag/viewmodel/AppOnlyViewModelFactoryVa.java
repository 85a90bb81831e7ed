package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies TagTypeViewModel, which needs only the Application.
 */
public final class AppOnlyViewModelFactoryVa implements Factory<TagTypeViewModel> {
  private final Provider<Application> applicationProvider;

  public AppOnlyViewModelFactoryVa(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static AppOnlyViewModelFactoryVa create(Provider<Application> applicationProvider) {
    return new AppOnlyViewModelFactoryVa(applicationProvider);
  }

  public static TagTypeViewModel newInstance(Application application) {
    return new TagTypeViewModel(application);
  }

  @Override
  public TagTypeViewModel get() {
    // Each call constructs a new TagTypeViewModel; nothing is cached here.
    return newInstance(applicationProvider.get());
  }
}
