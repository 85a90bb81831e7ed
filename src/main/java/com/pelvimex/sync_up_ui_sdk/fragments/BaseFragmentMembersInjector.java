/*
 * Fills the fragment's view model factory field from an injected provider. injectMembers fetches a
 * factory from the provider on each call and stores it through the static helper, which can also
 * assign a factory directly.
 */
package com.pelvimex.sync_up_ui_sdk.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class BaseFragmentMembersInjector implements MembersInjector<BaseFragment> {

  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BaseFragmentMembersInjector(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(BaseFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.mViewModelFactory = viewModelFactory;
  }
}
