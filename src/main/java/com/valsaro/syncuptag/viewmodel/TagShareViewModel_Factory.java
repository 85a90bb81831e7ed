/*
 * Supplies a TagShareViewModel from the Application, TrackerPrefs and a SharingRepository. get()
 * reads all three providers on each call and builds the view model through newInstance.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import app.prefs.TrackerPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.data.SharingRepository;

public final class TagShareViewModel_Factory implements Factory<TagShareViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * Yields TrackerPrefs; the field name does not state the type.
   */
  private final Provider<TrackerPrefs> locatorProvider;

  private final Provider<SharingRepository> helperProvider;

  public TagShareViewModel_Factory(Provider<Application> applicationProvider,
      Provider<TrackerPrefs> locatorProvider, Provider<SharingRepository> helperProvider) {
    this.applicationProvider = applicationProvider;
    this.locatorProvider = locatorProvider;
    this.helperProvider = helperProvider;
  }

  public static TagShareViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<TrackerPrefs> locatorProvider, Provider<SharingRepository> helperProvider) {
    return new TagShareViewModel_Factory(applicationProvider, locatorProvider, helperProvider);
  }

  /**
   * The order application, locator, helper mirrors the TagShareViewModel constructor. The method
   * is usable without providers.
   */
  public static TagShareViewModel newInstance(Application application, TrackerPrefs locator,
      SharingRepository helper) {
    return new TagShareViewModel(application, locator, helper);
  }

  @Override
  public TagShareViewModel get() {
    // Each call gives a new view model, and providers are read left to right.
    return newInstance(applicationProvider.get(), locatorProvider.get(), helperProvider.get());
  }
}
