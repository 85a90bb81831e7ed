package app.geo;

import dagger.internal.Factory;
import android.content.Context;
import javax.inject.Provider;

/**
 * Builds GeocoderHelper from its @Inject constructor; every get() makes a new instance.
 */
public final class GeocoderHelper_Factory implements Factory<GeocoderHelper> {
  private final Provider<Context> contextProvider;

  public GeocoderHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GeocoderHelper get() {
    return newInstance(contextProvider.get());
  }

  public static GeocoderHelper_Factory create(Provider<Context> contextProvider) {
    return new GeocoderHelper_Factory(contextProvider);
  }

  public static GeocoderHelper newInstance(Context context) {
    return new GeocoderHelper(context);
  }
}
