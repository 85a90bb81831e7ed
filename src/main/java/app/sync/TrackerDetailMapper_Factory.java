/*
 * Holds one provider per constructor argument of TrackerDetailMapper and asks each for a value
 * only when get() runs, so the providers decide whether those arguments are shared or fresh.
 * create wraps three providers in a factory, and newInstance calls the constructor directly with
 * values already in hand.
 */
package app.sync;

import dagger.internal.Factory;
import android.content.Context;
import app.geo.GeocoderHelper;
import app.prefs.TrackerPrefs;
import javax.inject.Provider;

/**
 * Builds TrackerDetailMapper from its @Inject constructor; every get() makes a new instance.
 */
public final class TrackerDetailMapper_Factory implements Factory<TrackerDetailMapper> {
  private final Provider<Context> contextProvider;
  private final Provider<GeocoderHelper> geocoderUtilProvider;
  private final Provider<TrackerPrefs> preferenceUtilProvider;

  /**
   * Only stores the providers, so building the factory resolves none of its dependencies.
   */
  public TrackerDetailMapper_Factory(Provider<Context> contextProvider, Provider<GeocoderHelper> geocoderUtilProvider, Provider<TrackerPrefs> preferenceUtilProvider) {
    this.contextProvider = contextProvider;
    this.geocoderUtilProvider = geocoderUtilProvider;
    this.preferenceUtilProvider = preferenceUtilProvider;
  }

  @Override
  public TrackerDetailMapper get() {
    // The providers are asked in constructor order: context, geocoder helper, then prefs.
    return newInstance(contextProvider.get(), geocoderUtilProvider.get(), preferenceUtilProvider.get());
  }

  public static TrackerDetailMapper_Factory create(Provider<Context> contextProvider, Provider<GeocoderHelper> geocoderUtilProvider, Provider<TrackerPrefs> preferenceUtilProvider) {
    return new TrackerDetailMapper_Factory(contextProvider, geocoderUtilProvider, preferenceUtilProvider);
  }

  public static TrackerDetailMapper newInstance(Context context, GeocoderHelper geocoderUtil, TrackerPrefs preferenceUtil) {
    return new TrackerDetailMapper(context, geocoderUtil, preferenceUtil);
  }
}
