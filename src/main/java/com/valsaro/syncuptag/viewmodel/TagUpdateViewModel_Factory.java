/*
 * Builds TagUpdateViewModel objects from an Application provider and a TrackerRepository provider.
 * The constructor and create store both. get reads them in that order and hands them to
 * newInstance, which calls the view model's constructor, so each call yields a new instance and
 * nothing is cached here.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.data.TrackerRepository;

public final class TagUpdateViewModel_Factory
    implements Factory<TagUpdateViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<TrackerRepository> trackerRepositoryProvider;

  public TagUpdateViewModel_Factory(Provider<Application> applicationProvider,
      Provider<TrackerRepository> trackerRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.trackerRepositoryProvider = trackerRepositoryProvider;
  }

  @Override
  public TagUpdateViewModel get() {
    return newInstance(
        applicationProvider.get(), trackerRepositoryProvider.get());
  }

  public static TagUpdateViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<TrackerRepository> trackerRepositoryProvider) {
    return new TagUpdateViewModel_Factory(applicationProvider, trackerRepositoryProvider);
  }

  /**
   * Public and static, usable with ready values instead of providers.
   */
  public static TagUpdateViewModel newInstance(
      Application application, TrackerRepository trackerRepository) {
    return new TagUpdateViewModel(application, trackerRepository);
  }
}
