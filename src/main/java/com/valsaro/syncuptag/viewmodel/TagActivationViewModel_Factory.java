/*
 * Builds TagActivationViewModel instances from providers of Application and TrackerRepository.
 * create and the constructor keep both providers. get reads the application provider, then the
 * repository provider, and passes the pair to newInstance, which calls the view model's
 * constructor.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.data.TrackerRepository;

public final class TagActivationViewModel_Factory
    implements Factory<TagActivationViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<TrackerRepository> trackerRepositoryProvider;

  public TagActivationViewModel_Factory(Provider<Application> applicationProvider,
      Provider<TrackerRepository> trackerRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.trackerRepositoryProvider = trackerRepositoryProvider;
  }

  @Override
  public TagActivationViewModel get() {
    // Both providers are read on every call, so each new view model gets whatever the providers
    // return at that moment; nothing is cached here.
    return newInstance(
        applicationProvider.get(), trackerRepositoryProvider.get());
  }

  public static TagActivationViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<TrackerRepository> trackerRepositoryProvider) {
    return new TagActivationViewModel_Factory(applicationProvider, trackerRepositoryProvider);
  }

  public static TagActivationViewModel newInstance(
      Application application, TrackerRepository trackerRepository) {
    return new TagActivationViewModel(application, trackerRepository);
  }
}
