/*
 * Supplies InviteViewModel instances built from an Application and a TrackerRepository. The two
 * providers are captured by the constructor or create() and resolved in that order on each get().
 * newInstance then calls the InviteViewModel constructor, so no instance is shared between calls.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.data.TrackerRepository;

public final class ApplicationVirtualViewModelFactory implements Factory<InviteViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * Provides the TrackerRepository given as the view model's second argument.
   */
  private final Provider<TrackerRepository> secondProvider;

  public ApplicationVirtualViewModelFactory(Provider<Application> applicationProvider,
      Provider<TrackerRepository> secondProvider) {
    this.applicationProvider = applicationProvider;
    this.secondProvider = secondProvider;
  }

  public static ApplicationVirtualViewModelFactory create(
      Provider<Application> applicationProvider, Provider<TrackerRepository> secondProvider) {
    return new ApplicationVirtualViewModelFactory(applicationProvider, secondProvider);
  }

  public static InviteViewModel newInstance(Application Application,
      TrackerRepository TrackerRepository) {
    return new InviteViewModel(Application, TrackerRepository);
  }

  @Override
  public InviteViewModel get() {
    return newInstance(applicationProvider.get(), secondProvider.get());
  }
}
