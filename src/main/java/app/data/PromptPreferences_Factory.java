/*
 * Dagger factory for PromptPreferences, whose only dependency is TrackerPrefs. create wraps that
 * provider, and get passes the provider's current value to newInstance.
 */
package app.data;

import dagger.internal.Factory;
import app.prefs.TrackerPrefs;
import javax.inject.Provider;

/**
 * Builds PromptPreferences from its @Inject constructor; every get() makes a new instance.
 */
public final class PromptPreferences_Factory implements Factory<PromptPreferences> {
  private final Provider<TrackerPrefs> preferenceUtilProvider;

  public PromptPreferences_Factory(Provider<TrackerPrefs> preferenceUtilProvider) {
    this.preferenceUtilProvider = preferenceUtilProvider;
  }

  @Override
  public PromptPreferences get() {
    // The TrackerPrefs provider is asked on every call, so which store is handed out depends on
    // its binding.
    return newInstance(preferenceUtilProvider.get());
  }

  public static PromptPreferences_Factory create(Provider<TrackerPrefs> preferenceUtilProvider) {
    return new PromptPreferences_Factory(preferenceUtilProvider);
  }

  public static PromptPreferences newInstance(TrackerPrefs preferenceUtil) {
    return new PromptPreferences(preferenceUtil);
  }
}
