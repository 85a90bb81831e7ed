/*
 * Turns an Application provider into FaqViewModel instances. It calls the provider and the
 * FaqViewModel constructor once per get(), so every request gets its own view model.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationViewModelFactory implements Factory<FaqViewModel> {
  private final Provider<Application> applicationProvider;

  public ApplicationViewModelFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  /**
   * Equivalent to calling the constructor directly with the same provider; the provider is not
   * called here.
   */
  public static ApplicationViewModelFactory create(Provider<Application> applicationProvider) {
    return new ApplicationViewModelFactory(applicationProvider);
  }

  public static FaqViewModel newInstance(Application Application) {
    return new FaqViewModel(Application);
  }

  @Override
  public FaqViewModel get() {
    return newInstance(applicationProvider.get());
  }
}
