/*
 * Turns one Application provider into VirtualBoundaryEditViewModel instances. It resolves the
 * provider and calls the view model constructor on every get(), so each call yields a separate
 * object.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VirtualBoundaryEditViewModelFactory implements Factory<VirtualBoundaryEditViewModel> {
  private final Provider<Application> applicationProvider;

  public VirtualBoundaryEditViewModelFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  /**
   * Same as calling the constructor with this provider; the provider itself is not called here.
   */
  public static VirtualBoundaryEditViewModelFactory create(
      Provider<Application> applicationProvider) {
    return new VirtualBoundaryEditViewModelFactory(applicationProvider);
  }

  public static VirtualBoundaryEditViewModel newInstance(Application Application) {
    return new VirtualBoundaryEditViewModel(Application);
  }

  @Override
  public VirtualBoundaryEditViewModel get() {
    return newInstance(applicationProvider.get());
  }
}
