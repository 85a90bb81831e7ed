/*
 * Hands out a new SignalViewModel on each get(), built from the Application that the single stored
 * provider returns at call time.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignalViewModel_Factory implements Factory<SignalViewModel> {
  private final Provider<Application> applicationProvider;

  public SignalViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static SignalViewModel_Factory create(
      Provider<Application> applicationProvider) {
    return new SignalViewModel_Factory(applicationProvider);
  }

  public static SignalViewModel newInstance(Application Application) {
    return new SignalViewModel(Application);
  }

  @Override
  public SignalViewModel get() {
    // Nothing is cached, so two get() calls give two distinct view models.
    return newInstance(applicationProvider.get());
  }
}
