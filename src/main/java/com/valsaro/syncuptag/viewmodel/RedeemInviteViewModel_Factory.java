/*
 * Supplies RedeemInviteViewModel instances from four providers: Application, SharingRepository,
 * UserRepository and TrackerPrefs. It takes the same four types in the same order as
 * FourDependencyViewModelFactory but calls the RedeemInviteViewModel constructor instead. The
 * providers are kept from construction and resolved once each per get(), so every call builds a
 * new view model.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import app.prefs.TrackerPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.data.SharingRepository;
import app.data.UserRepository;

public final class RedeemInviteViewModel_Factory implements Factory<RedeemInviteViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * The second, third and fourth providers supply SharingRepository, UserRepository and
   * TrackerPrefs, in newInstance's order.
   */
  private final Provider<SharingRepository> secondProvider;

  private final Provider<UserRepository> thirdProvider;

  private final Provider<TrackerPrefs> fourthProvider;

  public RedeemInviteViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SharingRepository> secondProvider, Provider<UserRepository> thirdProvider,
      Provider<TrackerPrefs> fourthProvider) {
    this.applicationProvider = applicationProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  public static RedeemInviteViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<SharingRepository> secondProvider,
      Provider<UserRepository> thirdProvider, Provider<TrackerPrefs> fourthProvider) {
    return new RedeemInviteViewModel_Factory(applicationProvider, secondProvider, thirdProvider, fourthProvider);
  }

  public static RedeemInviteViewModel newInstance(Application Application,
      SharingRepository SharingRepository, UserRepository UserRepository,
      TrackerPrefs trackerPrefs) {
    return new RedeemInviteViewModel(Application, SharingRepository, UserRepository, trackerPrefs);
  }

  @Override
  public RedeemInviteViewModel get() {
    // Calls run left to right; if one throws, the later providers are skipped and nothing is
    // returned.
    return newInstance(applicationProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
  }
}
