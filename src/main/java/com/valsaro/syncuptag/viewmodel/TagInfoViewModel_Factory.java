/*
 * Creates TagInfoViewModel objects on demand for the injection graph: get resolves the Application
 * through the stored provider and hands it to newInstance, while the static create and newInstance
 * let callers build the factory or the view model directly.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies TagInfoViewModel, which needs only the Application.
 */
public final class TagInfoViewModel_Factory implements Factory<TagInfoViewModel> {
  /**
   * Not read in the constructor; it is resolved afresh on each get().
   */
  private final Provider<Application> applicationProvider;

  public TagInfoViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static TagInfoViewModel_Factory create(Provider<Application> applicationProvider) {
    return new TagInfoViewModel_Factory(applicationProvider);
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
