/*
 * Builds TagSelectionViewModel objects for the injection graph: create wraps an Application
 * provider in a factory, get asks that provider for the Application on each request, and
 * newInstance skips providers for a caller that already holds one.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies TagSelectionViewModel, which needs only the Application.
 */
public final class TagSelectionViewModel_Factory implements Factory<TagSelectionViewModel> {
  /**
   * Queried only in get(), never while the factory itself is being constructed.
   */
  private final Provider<Application> applicationProvider;

  public TagSelectionViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static TagSelectionViewModel_Factory create(Provider<Application> applicationProvider) {
    return new TagSelectionViewModel_Factory(applicationProvider);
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
