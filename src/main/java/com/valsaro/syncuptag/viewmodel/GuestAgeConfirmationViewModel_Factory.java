/*
 * Dagger factory for GuestAgeConfirmationViewModel, built either through get() from the held
 * provider or directly through newInstance with an Application the caller passes.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies GuestAgeConfirmationViewModel, which needs only the Application.
 */
public final class GuestAgeConfirmationViewModel_Factory implements Factory<GuestAgeConfirmationViewModel> {
  /**
   * Read only inside get(), so the Application is fetched when a view model is built, not when the
   * factory is made.
   */
  private final Provider<Application> applicationProvider;

  public GuestAgeConfirmationViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static GuestAgeConfirmationViewModel_Factory create(
      Provider<Application> applicationProvider) {
    return new GuestAgeConfirmationViewModel_Factory(applicationProvider);
  }

  public static GuestAgeConfirmationViewModel newInstance(Application Application) {
    return new GuestAgeConfirmationViewModel(Application);
  }

  @Override
  public GuestAgeConfirmationViewModel get() {
    // Each call reads the provider again and builds a new view model; this factory caches nothing.
    return newInstance(applicationProvider.get());
  }
}
