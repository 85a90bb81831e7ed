/*
 * Supplies UserDefaults for dependency injection by taking a SharedPreferences from its provider
 * each time get() runs and passing it to the constructor.
 */
package com.pelvimex.sync_up_mobile_sdk.utils;

import dagger.internal.Factory;
import android.content.SharedPreferences;
import javax.inject.Provider;

/**
 * Builds UserDefaults from its @Inject constructor; every get() makes a new instance.
 */
public final class UserDefaults_Factory implements Factory<UserDefaults> {
  private final Provider<SharedPreferences> preferencesProvider;

  public UserDefaults_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public UserDefaults get() {
    // Whether repeated calls share one SharedPreferences depends on how that provider is bound,
    // not on this factory.
    return newInstance(preferencesProvider.get());
  }

  public static UserDefaults_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new UserDefaults_Factory(preferencesProvider);
  }

  public static UserDefaults newInstance(SharedPreferences preferences) {
    return new UserDefaults(preferences);
  }
}
