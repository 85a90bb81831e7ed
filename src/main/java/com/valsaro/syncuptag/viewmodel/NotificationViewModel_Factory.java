/*
 * Supplies a NotificationViewModel from four inputs: the Application, a NotificationRepository, a
 * TrackerListViewModel and a TrackerRepository. One of these is itself a view model, obtained from
 * its own provider. Every get() here therefore also triggers whatever that provider does to
 * produce a TrackerListViewModel.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.data.NotificationRepository;
import app.data.TrackerRepository;

public final class NotificationViewModel_Factory implements Factory<NotificationViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<NotificationRepository> secondProvider;

  /**
   * Source of the TrackerListViewModel passed into the new view model. This factory does not
   * decide whether that instance is shared or new.
   */
  private final Provider<TrackerListViewModel> thirdProvider;

  private final Provider<TrackerRepository> fourthProvider;

  public NotificationViewModel_Factory(Provider<Application> applicationProvider,
      Provider<NotificationRepository> secondProvider, Provider<TrackerListViewModel> thirdProvider,
      Provider<TrackerRepository> fourthProvider) {
    this.applicationProvider = applicationProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  public static NotificationViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<NotificationRepository> secondProvider, Provider<TrackerListViewModel> thirdProvider,
      Provider<TrackerRepository> fourthProvider) {
    return new NotificationViewModel_Factory(applicationProvider, secondProvider, thirdProvider, fourthProvider);
  }

  public static NotificationViewModel newInstance(Application application,
      NotificationRepository second, TrackerListViewModel third, TrackerRepository fourth) {
    return new NotificationViewModel(application, second, third, fourth);
  }

  @Override
  public NotificationViewModel get() {
    // Providers are read left to right, so the TrackerListViewModel is obtained after the
    // NotificationRepository and before the TrackerRepository.
    return newInstance(applicationProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
  }
}
