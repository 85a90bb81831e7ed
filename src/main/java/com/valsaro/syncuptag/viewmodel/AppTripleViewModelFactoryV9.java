package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.data.TrackerRepository;
import app.sync.TrackerDetailMapper;

/**
 * Supplies MotionAlertViewModel from the Application, a TrackerRepository and a
 * TrackerDetailMapper. The field syncProvider yields the TrackerDetailMapper.
 */
public final class AppTripleViewModelFactoryV9 implements Factory<MotionAlertViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<TrackerRepository> repositoryProvider;

  private final Provider<TrackerDetailMapper> syncProvider;

  public AppTripleViewModelFactoryV9(Provider<Application> applicationProvider,
      Provider<TrackerRepository> repositoryProvider,
      Provider<TrackerDetailMapper> syncProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.syncProvider = syncProvider;
  }

  public static AppTripleViewModelFactoryV9 create(
      Provider<Application> applicationProvider, Provider<TrackerRepository> repositoryProvider,
      Provider<TrackerDetailMapper> syncProvider) {
    return new AppTripleViewModelFactoryV9(applicationProvider, repositoryProvider, syncProvider);
  }

  public static MotionAlertViewModel newInstance(Application application,
      TrackerRepository repository, TrackerDetailMapper sync) {
    return new MotionAlertViewModel(application, repository, sync);
  }

  @Override
  public MotionAlertViewModel get() {
    // Each call resolves all three providers and builds a new view model. All three types differ,
    // so swapped arguments fail to compile.
    return newInstance(applicationProvider.get(), repositoryProvider.get(), syncProvider.get());
  }
}
