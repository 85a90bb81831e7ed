/*
 * Fills two fields of a BaseFragment, sdkAnalytics and mViewModelFactory, from two providers held
 * since construction. injectMembers reads the analytics provider first and the view-model factory
 * provider second, and passes each value to its own static setter.
 */
package com.valsaro.syncuptag.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.pelvimex.sync_up_analytics_sdk.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector
    implements MembersInjector<BaseFragment> {
  private final Provider<AnalyticsTracker> analyticsTrackerImplProvider;
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BaseFragment_MembersInjector(Provider<AnalyticsTracker> analyticsTrackerImplProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsTrackerImplProvider = analyticsTrackerImplProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // The two injections run in sequence, so if the analytics provider throws, mViewModelFactory
    // is left unset.
    injectSdkAnalytics(instance, analyticsTrackerImplProvider.get());
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
  }
 public static void injectSdkAnalytics(BaseFragment instance, AnalyticsTracker sdkAnalytics)
  {
    instance.sdkAnalytics = sdkAnalytics;
  }
  /**
   * Each setter touches only its own field, so either can be called alone without affecting the
   * other.
   */
  public static void injectMViewModelFactory(BaseFragment instance, ViewModelProvider.Factory mViewModelFactory)
  {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
