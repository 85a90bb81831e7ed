/*
 * Sets the mViewModelFactory field of an ErrorTagActivity. injectMembers asks the stored provider
 * for a factory and passes it to the static setter. The setter assigns it with no null check, so a
 * null from the provider is stored as is.
 */
package com.valsaro.syncuptag.activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ErrorTagActivity_MembersInjector implements MembersInjector<ErrorTagActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ErrorTagActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(ErrorTagActivity instance) {
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
  }  

  public static void injectMViewModelFactory(ErrorTagActivity instance, ViewModelProvider.Factory mViewModelFactory)
  {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
