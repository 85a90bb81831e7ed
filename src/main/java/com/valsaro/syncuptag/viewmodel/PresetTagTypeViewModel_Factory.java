/*
 * Resolves the Application lazily: the constructor and create() only store the provider, and get()
 * asks it before building the view model.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies PresetTagTypeViewModel, which needs only the Application.
 */
public final class PresetTagTypeViewModel_Factory implements Factory<PresetTagTypeViewModel> {
  /**
   * Queried again on every get() call and never kept in resolved form.
   */
  private final Provider<Application> applicationProvider;

  public PresetTagTypeViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static PresetTagTypeViewModel_Factory create(Provider<Application> applicationProvider) {
    return new PresetTagTypeViewModel_Factory(applicationProvider);
  }

  /**
   * Takes an Application that is already resolved; get() delegates here, so construction happens
   * in one place.
   */
  public static PresetTagTypeViewModel newInstance(Application application) {
    return new PresetTagTypeViewModel(application);
  }

  @Override
  public PresetTagTypeViewModel get() {
    // Each call constructs a new PresetTagTypeViewModel; nothing is cached here.
    return newInstance(applicationProvider.get());
  }
}
