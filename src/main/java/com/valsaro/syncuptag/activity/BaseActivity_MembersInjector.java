/*
 * Fills the viewModelProviderFactory field of a BaseActivity. Each injectMembers call asks the
 * provider passed to the constructor for one factory, and the static setter writes that value
 * straight into the field.
 */
package com.valsaro.syncuptag.activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector
    implements MembersInjector<BaseActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BaseActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectViewModelProviderFactory(instance, viewModelFactoryProvider.get());
  }
 /**
  * Public and static, so the field can be set without an injector instance or a provider.
  */
 public static void injectViewModelProviderFactory(BaseActivity instance, ViewModelProvider.Factory viewModelProviderFactory)
  {
    instance.viewModelProviderFactory = viewModelProviderFactory;
  }
}
