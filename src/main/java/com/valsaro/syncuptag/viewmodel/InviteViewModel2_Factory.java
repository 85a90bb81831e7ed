package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.data.SharingRepository;
import app.data.TrackerRepository;

/**
 * Supplies InviteViewModel2. Unlike the InviteViewModel factory, it also needs a
 * SharingRepository.
 */
public final class InviteViewModel2_Factory implements Factory<InviteViewModel2> {
  private final Provider<Application> applicationProvider;

  private final Provider<SharingRepository> secondProvider;

  private final Provider<TrackerRepository> thirdProvider;

  public InviteViewModel2_Factory(Provider<Application> applicationProvider,
      Provider<SharingRepository> secondProvider, Provider<TrackerRepository> thirdProvider) {
    this.applicationProvider = applicationProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  public static InviteViewModel2_Factory create(
      Provider<Application> applicationProvider, Provider<SharingRepository> secondProvider,
      Provider<TrackerRepository> thirdProvider) {
    return new InviteViewModel2_Factory(applicationProvider, secondProvider, thirdProvider);
  }

  /**
   * The order is Application, SharingRepository, TrackerRepository, matching the InviteViewModel2
   * constructor.
   */
  public static InviteViewModel2 newInstance(Application Application,
      SharingRepository SharingRepository, TrackerRepository TrackerRepository) {
    return new InviteViewModel2(Application, SharingRepository, TrackerRepository);
  }

  /**
   * Resolves the three providers in that order and returns a new instance on each call.
   */
  @Override
  public InviteViewModel2 get() {
    return newInstance(applicationProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
