/*
 * Hands a SplashFragment a SessionComponent. The provider is read on each injectMembers call, and
 * the static setter stores the result in the fragment's serviceProvider field with no check on the
 * value.
 */
package com.valsaro.syncuptag.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import di.SessionComponent;

public final class SplashFragment_MembersInjector
    implements MembersInjector<SplashFragment> {
  private final Provider<SessionComponent> sessionComponentProvider;

  public SplashFragment_MembersInjector(Provider<SessionComponent> sessionComponentProvider) {
    this.sessionComponentProvider = sessionComponentProvider;
  }

  @Override
  public void injectMembers(SplashFragment instance) {

    injectServiceProvider(instance, sessionComponentProvider.get());
  }

  public static void injectServiceProvider(SplashFragment instance, SessionComponent serviceProvider)
  {
    instance.serviceProvider = serviceProvider;
  }
}
