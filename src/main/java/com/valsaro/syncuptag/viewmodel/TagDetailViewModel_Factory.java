/*
 * Produces TagDetailViewModel objects. get reads the Application from the stored provider and
 * passes it to newInstance, which invokes the constructor, so each call returns a new view model;
 * create builds the factory from a provider.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TagDetailViewModel_Factory
    implements Factory<TagDetailViewModel> {
  private final Provider<Application> applicationProvider;

  public TagDetailViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TagDetailViewModel get() {
    return newInstance(
        applicationProvider.get());
  }

  public static TagDetailViewModel_Factory create(Provider<Application> applicationProvider) {
    return new TagDetailViewModel_Factory(applicationProvider);
  }

  public static TagDetailViewModel newInstance(
      Application application) {
    return new TagDetailViewModel(application);
  }
}
