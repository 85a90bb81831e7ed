/*
 * Gives a LoginActivity its AnalyticsTracker. The constructor keeps a provider, and each
 * injectMembers call fetches a tracker from it and writes it into the sdkAnalytics field through
 * the public static setter.
 */
package com.valsaro.syncuptag.activity;

import com.pelvimex.sync_up_analytics_sdk.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector
    implements MembersInjector<LoginActivity> {
  private final Provider<AnalyticsTracker> analyticsTrackerImplProvider;

  public LoginActivity_MembersInjector(Provider<AnalyticsTracker> analyticsTrackerImplProvider) {
    this.analyticsTrackerImplProvider = analyticsTrackerImplProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectSdkAnalytics(instance, analyticsTrackerImplProvider.get());
  }

  /**
   * Assigns directly, with no check on the value.
   */
  public static void injectSdkAnalytics(LoginActivity instance, AnalyticsTracker sdkAnalytics)
  {
    instance.sdkAnalytics = sdkAnalytics;
  }
}
