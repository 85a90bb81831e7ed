/*
 * Assembles TrackerListViewModel from six providers: Application, TrackerRepository,
 * NotificationRepository, UserRepository, PromptPreferences and TrackerPrefs. Construction and
 * create() only capture the providers. On every get(), each provider is called once in that order,
 * and newInstance forwards the six values positionally to the TrackerListViewModel constructor.
 * Every call therefore yields a separate view model built from whatever the providers return at
 * that moment.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import app.prefs.TrackerPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.data.PromptPreferences;
import app.data.NotificationRepository;
import app.data.TrackerRepository;
import app.data.UserRepository;

public final class SixDependencyViewModelFactory implements Factory<TrackerListViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * Field numbers track argument positions: second TrackerRepository, third
   * NotificationRepository, fourth UserRepository, fifth PromptPreferences and sixth TrackerPrefs.
   */
  private final Provider<TrackerRepository> secondProvider;

  private final Provider<NotificationRepository> thirdProvider;

  private final Provider<UserRepository> fourthProvider;

  private final Provider<PromptPreferences> fifthProvider;

  private final Provider<TrackerPrefs> sixthProvider;

  public SixDependencyViewModelFactory(Provider<Application> applicationProvider,
      Provider<TrackerRepository> secondProvider, Provider<NotificationRepository> thirdProvider,
      Provider<UserRepository> fourthProvider, Provider<PromptPreferences> fifthProvider,
      Provider<TrackerPrefs> sixthProvider) {
    this.applicationProvider = applicationProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
  }

  public static SixDependencyViewModelFactory create(
      Provider<Application> applicationProvider, Provider<TrackerRepository> secondProvider,
      Provider<NotificationRepository> thirdProvider, Provider<UserRepository> fourthProvider,
      Provider<PromptPreferences> fifthProvider, Provider<TrackerPrefs> sixthProvider) {
    return new SixDependencyViewModelFactory(applicationProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider);
  }

  /**
   * Static path for building the view model from values already in hand, bypassing the providers;
   * the order must match the constructor.
   */
  public static TrackerListViewModel newInstance(Application Application, TrackerRepository TrackerRepository, NotificationRepository NotificationRepository, UserRepository UserRepository, PromptPreferences promptPreferences, TrackerPrefs trackerPrefs) {
    return new TrackerListViewModel(Application, TrackerRepository, NotificationRepository, UserRepository, promptPreferences, trackerPrefs);
  }

  @Override
  public TrackerListViewModel get() {
    // Arguments evaluate left to right, so a throwing provider stops the later ones from being
    // called.
    return newInstance(applicationProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get(), sixthProvider.get());
  }
}
