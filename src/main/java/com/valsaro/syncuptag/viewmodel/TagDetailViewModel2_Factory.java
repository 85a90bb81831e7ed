package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies TagDetailViewModel2, which needs only the Application.
 */
public final class TagDetailViewModel2_Factory implements Factory<TagDetailViewModel2> {
  private final Provider<Application> applicationProvider;

  public TagDetailViewModel2_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static TagDetailViewModel2_Factory create(
      Provider<Application> applicationProvider) {
    return new TagDetailViewModel2_Factory(applicationProvider);
  }

  public static TagDetailViewModel2 newInstance(Application Application) {
    return new TagDetailViewModel2(Application);
  }

  /**
   * Returns a new instance per call. The Application provider is asked each time.
   */
  @Override
  public TagDetailViewModel2 get() {
    return newInstance(applicationProvider.get());
  }
}
