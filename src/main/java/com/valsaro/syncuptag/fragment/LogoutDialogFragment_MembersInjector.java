/*
 * Sets a LogoutDialogFragment's mViewModelFactory field. The constructor only keeps the provider;
 * injectMembers reads it and hands the factory to the static setter, which assigns it directly, so
 * whichever call runs last decides the field's value.
 */
package com.valsaro.syncuptag.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogoutDialogFragment_MembersInjector implements MembersInjector<LogoutDialogFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public LogoutDialogFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(LogoutDialogFragment instance) {
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectMViewModelFactory(LogoutDialogFragment instance, ViewModelProvider.Factory mViewModelFactory)
  {
    instance.mViewModelFactory = mViewModelFactory;

  }
}
