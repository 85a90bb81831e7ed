/*
 * Creates TagListViewModel instances from eight providers: Application, TrackerRepository,
 * PromptPreferences, GeofenceRepository, UserRepository, NotificationRepository, SharingRepository
 * and TrackerPrefs. The constructor and create only store them. get reads every provider once and
 * passes the eight values to newInstance, which calls the view model's constructor. Each get call
 * therefore builds a new view model, and the factory holds no state besides the providers.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import app.prefs.TrackerPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.data.GeofenceRepository;
import app.data.PromptPreferences;
import app.data.NotificationRepository;
import app.data.SharingRepository;
import app.data.TrackerRepository;
import app.data.UserRepository;

public final class TagListViewModel_Factory
    implements Factory<TagListViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<TrackerRepository> trackerRepositoryProvider;

  private final Provider<PromptPreferences> promptPreferencesProvider;

  private final Provider<GeofenceRepository> geofenceRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<SharingRepository> sharingRepositoryProvider;

  private final Provider<TrackerPrefs> trackerPrefsProvider;

  /**
   * The parameter order is shared by create, get and newInstance. All eight types differ, so a
   * swapped argument fails to compile rather than wiring in the wrong dependency.
   */
  public TagListViewModel_Factory(Provider<Application> applicationProvider,
      Provider<TrackerRepository> trackerRepositoryProvider,
      Provider<PromptPreferences> promptPreferencesProvider,
      Provider<GeofenceRepository> geofenceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<SharingRepository> sharingRepositoryProvider,
      Provider<TrackerPrefs> trackerPrefsProvider) {
    this.applicationProvider = applicationProvider;
    this.trackerRepositoryProvider = trackerRepositoryProvider;
    this.promptPreferencesProvider = promptPreferencesProvider;
    this.geofenceRepositoryProvider = geofenceRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.sharingRepositoryProvider = sharingRepositoryProvider;
    this.trackerPrefsProvider = trackerPrefsProvider;
  }

  @Override
  public TagListViewModel get() {
    // Providers are read in argument order, application first and prefs last; if one throws, the
    // later ones are not read and no view model is created. For example, a failure in the geofence
    // provider means the user, notification, sharing and prefs providers are never asked.
    return newInstance(
        applicationProvider.get(),
        trackerRepositoryProvider.get(),
        promptPreferencesProvider.get(),
        geofenceRepositoryProvider.get(),
        userRepositoryProvider.get(),
        notificationRepositoryProvider.get(),
        sharingRepositoryProvider.get(),
        trackerPrefsProvider.get());
  }

  /**
   * Wraps the providers without reading any of them, so building the factory triggers no provider
   * calls.
   */
  public static TagListViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<TrackerRepository> trackerRepositoryProvider,
      Provider<PromptPreferences> promptPreferencesProvider,
      Provider<GeofenceRepository> geofenceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<SharingRepository> sharingRepositoryProvider,
      Provider<TrackerPrefs> trackerPrefsProvider) {
    return new TagListViewModel_Factory(
        applicationProvider,
        trackerRepositoryProvider,
        promptPreferencesProvider,
        geofenceRepositoryProvider,
        userRepositoryProvider,
        notificationRepositoryProvider,
        sharingRepositoryProvider,
        trackerPrefsProvider);
  }

  /**
   * Public and static, so the view model can be built from eight ready values without the
   * providers. It passes them to the constructor in the same order it receives them.
   */
  public static TagListViewModel newInstance(
      Application application,
      TrackerRepository trackerRepository,
      PromptPreferences promptPreferences,
      GeofenceRepository geofenceRepository,
      UserRepository userRepository,
      NotificationRepository notificationRepository,
      SharingRepository sharingRepository,
      TrackerPrefs trackerPrefs) {
    return new TagListViewModel(application, trackerRepository, promptPreferences,
        geofenceRepository, userRepository, notificationRepository, sharingRepository,
        trackerPrefs);
  }
}
