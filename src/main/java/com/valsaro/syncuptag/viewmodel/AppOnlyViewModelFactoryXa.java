package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies TagSelectionViewModel, which needs only the Application.
 */
public final class AppOnlyViewModelFactoryXa implements Factory<TagSelectionViewModel> {
  private final Provider<Application> applicationProvider;

  public AppOnlyViewModelFactoryXa(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static AppOnlyViewModelFactoryXa create(Provider<Application> applicationProvider) {
    return new AppOnlyViewModelFactoryXa(applicationProvider);
  }

  public static TagSelectionViewModel newInstance(Application application) {
    return new TagSelectionViewModel(application);
  }

  @Override
  public TagSelectionViewModel get() {
    // Each call constructs a new TagSelectionViewModel; nothing is cached here.
    return newInstance(applicationProvider.get());
  }
}
