/*
 * Wraps a single Application provider and turns each get() call into a new AlertLevelViewModel,
 * built from the Application that provider returns at that moment.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlertLevelViewModel_Factory implements Factory<AlertLevelViewModel> {
  private final Provider<Application> applicationProvider;

  public AlertLevelViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static AlertLevelViewModel_Factory create(
      Provider<Application> applicationProvider) {
    return new AlertLevelViewModel_Factory(applicationProvider);
  }

  public static AlertLevelViewModel newInstance(Application Application) {
    return new AlertLevelViewModel(Application);
  }

  @Override
  public AlertLevelViewModel get() {
    // Resolving here rather than in the constructor means the Application is not fetched until a
    // view model is asked for.
    return newInstance(applicationProvider.get());
  }
}
