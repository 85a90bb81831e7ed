/*
 * Builds InvitationViewModel objects. get reads the Application from the provider kept since
 * construction and passes it to newInstance, which runs the constructor, so every get call returns
 * a distinct view model.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvitationViewModel_Factory
    implements Factory<InvitationViewModel> {
  private final Provider<Application> applicationProvider;

 public InvitationViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public InvitationViewModel get() {
    return newInstance(
        applicationProvider.get());
  }

  public static InvitationViewModel_Factory create(Provider<Application> applicationProvider) {
    return new InvitationViewModel_Factory(applicationProvider);
  }

  /**
   * Usable without the factory when an Application is already at hand.
   */
  public static InvitationViewModel newInstance(
      Application application) {
    return new InvitationViewModel(application);
  }
}
