/*
 * Creates InviteSetupViewModel objects from four providers: Application, UserRepository,
 * TrackerRepository and SharingRepository. The constructor and create only store them. get reads
 * each provider once, in that order, and passes the four values to newInstance, which calls the
 * view model's constructor. Each get call builds a new view model; whether the repositories are
 * shared between those view models depends on what the providers return.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.data.SharingRepository;
import app.data.UserRepository;
import app.data.TrackerRepository;

public final class InviteSetupViewModel_Factory
    implements Factory<InviteSetupViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<TrackerRepository> trackerRepositoryProvider;

  private final Provider<SharingRepository> sharingRepositoryProvider;

  public InviteSetupViewModel_Factory(Provider<Application> applicationProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<TrackerRepository> trackerRepositoryProvider,
      Provider<SharingRepository> sharingRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.trackerRepositoryProvider = trackerRepositoryProvider;
    this.sharingRepositoryProvider = sharingRepositoryProvider;
  }

  @Override
  public InviteSetupViewModel get() {
    // Evaluation follows the argument list, so the Application provider runs first and the
    // SharingRepository provider last. If one of them throws, the providers after it are not read.
    return newInstance(
        applicationProvider.get(),
        userRepositoryProvider.get(),
        trackerRepositoryProvider.get(),
        sharingRepositoryProvider.get());
  }

  public static InviteSetupViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<TrackerRepository> trackerRepositoryProvider,
      Provider<SharingRepository> sharingRepositoryProvider) {
    return new InviteSetupViewModel_Factory(
        applicationProvider,
        userRepositoryProvider,
        trackerRepositoryProvider,
        sharingRepositoryProvider);
  }

  public static InviteSetupViewModel newInstance(
      Application application,
      UserRepository userRepository,
      TrackerRepository trackerRepository,
      SharingRepository sharingRepository) {
    return new InviteSetupViewModel(application, userRepository, trackerRepository,
        sharingRepository);
  }
}
