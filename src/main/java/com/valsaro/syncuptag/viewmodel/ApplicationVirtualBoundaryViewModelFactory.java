package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import app.prefs.TrackerPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.data.TrackerRepository;

/**
 * Supplies TagDetailsDialogViewModel from Application, TrackerRepository and TrackerPrefs. These are the
 * same types, in the same order, as the TemperatureSettingsViewModel factory.
 */
public final class ApplicationVirtualBoundaryViewModelFactory implements Factory<TagDetailsDialogViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<TrackerRepository> secondProvider;

  private final Provider<TrackerPrefs> thirdProvider;

  public ApplicationVirtualBoundaryViewModelFactory(Provider<Application> applicationProvider,
      Provider<TrackerRepository> secondProvider, Provider<TrackerPrefs> thirdProvider) {
    this.applicationProvider = applicationProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  public static ApplicationVirtualBoundaryViewModelFactory create(
      Provider<Application> applicationProvider, Provider<TrackerRepository> secondProvider,
      Provider<TrackerPrefs> thirdProvider) {
    return new ApplicationVirtualBoundaryViewModelFactory(applicationProvider, secondProvider, thirdProvider);
  }

  public static TagDetailsDialogViewModel newInstance(Application Application,
      TrackerRepository TrackerRepository, TrackerPrefs trackerPrefs) {
    return new TagDetailsDialogViewModel(Application, TrackerRepository, trackerPrefs);
  }

  /**
   * Resolves the three providers left to right and returns a new TagDetailsDialogViewModel on each call.
   */
  @Override
  public TagDetailsDialogViewModel get() {
    return newInstance(applicationProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
