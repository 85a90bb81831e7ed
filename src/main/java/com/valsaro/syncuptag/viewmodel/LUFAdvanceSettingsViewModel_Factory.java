/*
 * Builds LUFAdvanceSettingsViewModel objects from an Application provider. get reads the provider
 * and hands the result to newInstance, which invokes the constructor, so each get returns a new
 * instance. create builds the same kind of factory without calling the constructor directly.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LUFAdvanceSettingsViewModel_Factory implements Factory<LUFAdvanceSettingsViewModel> {
  private final Provider<Application> applicationProvider;

  public LUFAdvanceSettingsViewModel_Factory(Provider<Application> applicationProvider)
  {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LUFAdvanceSettingsViewModel get()
  {
    return newInstance(this.applicationProvider.get());
  }

  public static LUFAdvanceSettingsViewModel_Factory create(Provider<Application> applicationProvider)
  {
    return new LUFAdvanceSettingsViewModel_Factory(applicationProvider);
  }

  public static LUFAdvanceSettingsViewModel newInstance(Application application) {
    return new LUFAdvanceSettingsViewModel(application);
  }
}
