/*
 * Sets a MainActivity's mViewModelFactory field. injectMembers takes a factory from the provider
 * held since construction and hands it to the static setter. Calling injectMembers again asks the
 * provider again and overwrites the field.
 */
package com.valsaro.syncuptag.activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MainActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectMViewModelFactory(MainActivity instance, ViewModelProvider.Factory mViewModelFactory)
  {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
