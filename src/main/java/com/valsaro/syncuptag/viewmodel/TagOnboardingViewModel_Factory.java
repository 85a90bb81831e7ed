/*
 * Supplies a TagOnboardingViewModel from five inputs: the Application, a TrackerRepository, a
 * GeofenceRepository, a TrackerDetailMapper and TrackerPrefs. The constructor stores the providers
 * in final fields. Each get() reads all five, left to right in field order, and passes the values
 * to newInstance, which calls the view model constructor.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import app.prefs.TrackerPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.data.GeofenceRepository;
import app.data.TrackerRepository;
import app.sync.TrackerDetailMapper;

/**
 * Supplies TagOnboardingViewModel. Field names do not follow the types: trackerProvider yields
 * GeofenceRepository, syncProvider TrackerDetailMapper and locatorProvider TrackerPrefs.
 */
public final class TagOnboardingViewModel_Factory implements Factory<TagOnboardingViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<TrackerRepository> repositoryProvider;

  private final Provider<GeofenceRepository> trackerProvider;

  private final Provider<TrackerDetailMapper> syncProvider;

  private final Provider<TrackerPrefs> locatorProvider;

  public TagOnboardingViewModel_Factory(Provider<Application> applicationProvider,
      Provider<TrackerRepository> repositoryProvider,
      Provider<GeofenceRepository> trackerProvider,
      Provider<TrackerDetailMapper> syncProvider,
      Provider<TrackerPrefs> locatorProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.trackerProvider = trackerProvider;
    this.syncProvider = syncProvider;
    this.locatorProvider = locatorProvider;
  }

  /**
   * Static entry point with no checks of its own.
   */
  public static TagOnboardingViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<TrackerRepository> repositoryProvider,
      Provider<GeofenceRepository> trackerProvider, Provider<TrackerDetailMapper> syncProvider,
      Provider<TrackerPrefs> locatorProvider) {
    return new TagOnboardingViewModel_Factory(applicationProvider, repositoryProvider, trackerProvider, syncProvider, locatorProvider);
  }

  /**
   * Argument order must match the TagOnboardingViewModel constructor. All five types differ, so a
   * swap would be caught at compile time rather than passing a wrong repository.
   */
  public static TagOnboardingViewModel newInstance(Application application,
      TrackerRepository repository, GeofenceRepository tracker, TrackerDetailMapper sync,
      TrackerPrefs locator) {
    return new TagOnboardingViewModel(application, repository, tracker, sync, locator);
  }

  @Override
  public TagOnboardingViewModel get() {
    // One value is taken from each provider per call. Nothing is held between calls, so a new view
    // model comes back every time.
    return newInstance(applicationProvider.get(), repositoryProvider.get(), trackerProvider.get(), syncProvider.get(), locatorProvider.get());
  }
}
