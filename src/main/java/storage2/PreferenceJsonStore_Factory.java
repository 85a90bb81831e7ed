/*
 * Dagger factory for PreferenceJsonStore. create stores the Context provider, and get() pulls a
 * fresh Context from it on each call and passes it to newInstance, which calls the store's
 * constructor directly.
 */
package storage2;

import dagger.internal.Factory;
import android.content.Context;
import javax.inject.Provider;

/**
 * Builds PreferenceJsonStore from its @Inject constructor; every get() makes a new instance.
 */
public final class PreferenceJsonStore_Factory implements Factory<PreferenceJsonStore> {
  private final Provider<Context> contextProvider;

  public PreferenceJsonStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceJsonStore get() {
    return newInstance(contextProvider.get());
  }

  public static PreferenceJsonStore_Factory create(Provider<Context> contextProvider) {
    return new PreferenceJsonStore_Factory(contextProvider);
  }

  /**
   * Takes a Context directly, so code that already holds one can build the store without a
   * provider.
   */
  public static PreferenceJsonStore newInstance(Context context) {
    return new PreferenceJsonStore(context);
  }
}
