/*
 * Builds CodeEntryViewModel through the injection graph. The factory stores an Application
 * provider, and each get resolves it and passes the value to newInstance, which calls the
 * constructor directly.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies CodeEntryViewModel, which needs only the Application.
 */
public final class CodeEntryViewModel_Factory implements Factory<CodeEntryViewModel> {
  private final Provider<Application> applicationProvider;

  public CodeEntryViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static entry point that only wraps the provider and adds no checks or scoping.
   */
  public static CodeEntryViewModel_Factory create(Provider<Application> applicationProvider) {
    return new CodeEntryViewModel_Factory(applicationProvider);
  }

  public static CodeEntryViewModel newInstance(Application application) {
    return new CodeEntryViewModel(application);
  }

  @Override
  public CodeEntryViewModel get() {
    // Each call constructs a new CodeEntryViewModel; nothing is cached here.
    return newInstance(applicationProvider.get());
  }
}
