/*
 * Supplies the mViewModelFactory field of a BaseBottomSheetDialogFragment. The provider is stored
 * at construction and only read inside injectMembers, so creating this injector does nothing to a
 * fragment until injectMembers is called. The static setter does the actual field write.
 */
package com.valsaro.syncuptag.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseBottomSheetDialogFragment_MembersInjector implements MembersInjector<BaseBottomSheetDialogFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BaseBottomSheetDialogFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(BaseBottomSheetDialogFragment instance) {
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
  }
 public static void injectMViewModelFactory(BaseBottomSheetDialogFragment instance, ViewModelProvider.Factory mViewModelFactory)
  {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
