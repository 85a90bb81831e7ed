/*
 * Produces TagTypeViewModel instances through the injection graph, resolving the Application from
 * its provider at each get() call and passing it to the view model's one-argument constructor;
 * create and newInstance are static shortcuts for the factory and the view model.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies TagTypeViewModel, which needs only the Application.
 */
public final class TagTypeViewModel_Factory implements Factory<TagTypeViewModel> {
  /**
   * Held, not resolved, until get() runs.
   */
  private final Provider<Application> applicationProvider;

  public TagTypeViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static TagTypeViewModel_Factory create(Provider<Application> applicationProvider) {
    return new TagTypeViewModel_Factory(applicationProvider);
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
