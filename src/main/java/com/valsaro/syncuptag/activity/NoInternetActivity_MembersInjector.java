/*
 * Writes a view-model factory into a NoInternetActivity's mViewModelFactory field. The provider
 * given to the constructor is read once per injectMembers call, and the result goes through the
 * static setter, which can also be called directly with any factory.
 */
package com.valsaro.syncuptag.activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoInternetActivity_MembersInjector implements MembersInjector<NoInternetActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public NoInternetActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(NoInternetActivity instance) {
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
  }
  public static void injectMViewModelFactory(NoInternetActivity instance, ViewModelProvider.Factory mViewModelFactory)
  {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
