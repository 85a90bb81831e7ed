/*
 * Supplies a MotionAlertViewModel built from the Application, a TrackerRepository and a
 * TrackerDetailMapper. Each get() takes one value from every stored provider and forwards them
 * through newInstance to the constructor.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.data.TrackerRepository;
import app.sync.TrackerDetailMapper;

public final class MotionAlertViewModel_Factory implements Factory<MotionAlertViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<TrackerRepository> repositoryProvider;

  private final Provider<TrackerDetailMapper> syncProvider;

  public MotionAlertViewModel_Factory(Provider<Application> applicationProvider,
      Provider<TrackerRepository> repositoryProvider,
      Provider<TrackerDetailMapper> syncProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.syncProvider = syncProvider;
  }

  /**
   * Null providers are not rejected here. One would fail with a NullPointerException when get()
   * calls it.
   */
  public static MotionAlertViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<TrackerRepository> repositoryProvider,
      Provider<TrackerDetailMapper> syncProvider) {
    return new MotionAlertViewModel_Factory(applicationProvider, repositoryProvider, syncProvider);
  }

  public static MotionAlertViewModel newInstance(Application application,
      TrackerRepository repository, TrackerDetailMapper sync) {
    // Argument order matches the MotionAlertViewModel constructor. The three types differ, so a
    // swapped order would not compile.
    return new MotionAlertViewModel(application, repository, sync);
  }

  @Override
  public MotionAlertViewModel get() {
    // Left-to-right order: Application, repository, mapper.
    return newInstance(applicationProvider.get(), repositoryProvider.get(), syncProvider.get());
  }
}
