/*
 * Builds InviteRedemptionViewModel from Application, SharingRepository, UserRepository and
 * TrackerPrefs providers kept in final fields. Construction and create() only capture the
 * providers. On each get(), the four are resolved in that order and handed through newInstance to
 * the InviteRedemptionViewModel constructor, producing a fresh view model per call.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import app.prefs.TrackerPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.data.SharingRepository;
import app.data.UserRepository;

/**
 * Supplies InviteRedemptionViewModel. It takes the same four dependency types as
 * RedeemInviteViewModel_Factory, which builds RedeemInviteViewModel instead.
 */
public final class FourDependencyViewModelFactory implements Factory<InviteRedemptionViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * The second through fourth providers hold SharingRepository, UserRepository and TrackerPrefs,
   * in the order newInstance expects.
   */
  private final Provider<SharingRepository> secondProvider;

  private final Provider<UserRepository> thirdProvider;

  private final Provider<TrackerPrefs> fourthProvider;

  public FourDependencyViewModelFactory(Provider<Application> applicationProvider,
      Provider<SharingRepository> secondProvider, Provider<UserRepository> thirdProvider,
      Provider<TrackerPrefs> fourthProvider) {
    this.applicationProvider = applicationProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  public static FourDependencyViewModelFactory create(
      Provider<Application> applicationProvider, Provider<SharingRepository> secondProvider,
      Provider<UserRepository> thirdProvider, Provider<TrackerPrefs> fourthProvider) {
    return new FourDependencyViewModelFactory(applicationProvider, secondProvider, thirdProvider, fourthProvider);
  }

  /**
   * Usable without a factory when all four values are already at hand.
   */
  public static InviteRedemptionViewModel newInstance(Application Application,
      SharingRepository SharingRepository, UserRepository UserRepository,
      TrackerPrefs trackerPrefs) {
    return new InviteRedemptionViewModel(Application, SharingRepository, UserRepository, trackerPrefs);
  }

  @Override
  public InviteRedemptionViewModel get() {
    // An exception from any provider propagates, and the later providers are not called.
    return newInstance(applicationProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
  }
}
