package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies TagInfoViewModel, which needs only the Application.
 */
public final class AppOnlyViewModelFactoryR implements Factory<TagInfoViewModel> {
  private final Provider<Application> applicationProvider;

  public AppOnlyViewModelFactoryR(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static AppOnlyViewModelFactoryR create(Provider<Application> applicationProvider) {
    return new AppOnlyViewModelFactoryR(applicationProvider);
  }

  public static TagInfoViewModel newInstance(Application application) {
    return new TagInfoViewModel(application);
  }

  @Override
  public TagInfoViewModel get() {
    // Each call constructs a new TagInfoViewModel; nothing is cached here.
    return newInstance(applicationProvider.get());
  }
}
