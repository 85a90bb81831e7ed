/*
 * Yields a new EventViewModel on every get(), built from the Application returned by the provider
 * stored in the constructor or create().
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventViewModel_Factory implements Factory<EventViewModel> {
  private final Provider<Application> applicationProvider;

  public EventViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static EventViewModel_Factory create(
      Provider<Application> applicationProvider) {
    return new EventViewModel_Factory(applicationProvider);
  }

  public static EventViewModel newInstance(Application Application) {
    return new EventViewModel(Application);
  }

  @Override
  public EventViewModel get() {
    // If the Application provider throws, the exception reaches the caller and no view model is
    // built.
    return newInstance(applicationProvider.get());
  }
}
