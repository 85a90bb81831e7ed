/*
 * Creates InviteListViewModel instances from Application, SharingRepository and TrackerRepository
 * providers. The providers are stored on construction or via create() and resolved only inside
 * get(), each once per call. Every request therefore returns a new view model built from whatever
 * those providers give at that moment.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.data.SharingRepository;
import app.data.TrackerRepository;

/**
 * Supplies InviteListViewModel. Unlike the InviteViewModel factory, it also needs a
 * SharingRepository.
 */
public final class InviteListViewModel_Factory implements Factory<InviteListViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * Positions mirror newInstance: the second field gives the SharingRepository and the third the
   * TrackerRepository.
   */
  private final Provider<SharingRepository> secondProvider;

  private final Provider<TrackerRepository> thirdProvider;

  public InviteListViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SharingRepository> secondProvider, Provider<TrackerRepository> thirdProvider) {
    this.applicationProvider = applicationProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  public static InviteListViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<SharingRepository> secondProvider,
      Provider<TrackerRepository> thirdProvider) {
    return new InviteListViewModel_Factory(applicationProvider, secondProvider, thirdProvider);
  }

  /**
   * The order is Application, SharingRepository, TrackerRepository, matching the InviteListViewModel
   * constructor.
   */
  public static InviteListViewModel newInstance(Application Application,
      SharingRepository SharingRepository, TrackerRepository TrackerRepository) {
    return new InviteListViewModel(Application, SharingRepository, TrackerRepository);
  }

  @Override
  public InviteListViewModel get() {
    // SharingRepository is fetched before TrackerRepository because arguments evaluate left to
    // right; a throwing provider means no view model is returned.
    return newInstance(applicationProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
