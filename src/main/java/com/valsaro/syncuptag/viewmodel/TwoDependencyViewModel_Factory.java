/*
 * Supplies ToggleViewModel instances from an Application provider and a TrackerRepository
 * provider. create and the constructor only store the providers. get reads the application first
 * and the repository second, then newInstance passes both to the ToggleViewModel constructor, so
 * every get call returns a new ToggleViewModel.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.data.TrackerRepository;

public final class TwoDependencyViewModel_Factory
    implements Factory<ToggleViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<TrackerRepository> trackerRepositoryProvider;

  public TwoDependencyViewModel_Factory(Provider<Application> applicationProvider,
      Provider<TrackerRepository> trackerRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.trackerRepositoryProvider = trackerRepositoryProvider;
  }

  @Override
  public ToggleViewModel get() {
    return newInstance(
        applicationProvider.get(), trackerRepositoryProvider.get());
  }

  public static TwoDependencyViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<TrackerRepository> trackerRepositoryProvider) {
    return new TwoDependencyViewModel_Factory(applicationProvider, trackerRepositoryProvider);
  }


  /**
   * Returns a ToggleViewModel built straight from the given values, with no provider involved.
   */
  public static ToggleViewModel newInstance(
      Application application, TrackerRepository trackerRepository) {
    return new ToggleViewModel(application, trackerRepository);
  }
}
