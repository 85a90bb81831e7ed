/*
 * Builds a VirtualBoundaryViewModel in two steps. The Application, a GeofenceRepository and a
 * TrackerRepository go to the constructor through newInstance. A GeocoderHelper is then handed,
 * with the new instance, to VirtualBoundaryViewModel_MembersInjector.injectGeocoderUtil. Each
 * get() reads all four stored providers.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.data.GeofenceRepository;
import app.data.TrackerRepository;
import app.geo.GeocoderHelper;

public final class VirtualBoundaryViewModelFactory implements Factory<VirtualBoundaryViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * Yields a GeofenceRepository; the name trackerProvider does not follow the type.
   */
  private final Provider<GeofenceRepository> trackerProvider;

  private final Provider<TrackerRepository> repositoryProvider;

  private final Provider<GeocoderHelper> geocoderUtilProvider;

  public VirtualBoundaryViewModelFactory(Provider<Application> applicationProvider,
      Provider<GeofenceRepository> trackerProvider,
      Provider<TrackerRepository> repositoryProvider,
      Provider<GeocoderHelper> geocoderUtilProvider) {
    this.applicationProvider = applicationProvider;
    this.trackerProvider = trackerProvider;
    this.repositoryProvider = repositoryProvider;
    this.geocoderUtilProvider = geocoderUtilProvider;
  }

  public static VirtualBoundaryViewModelFactory create(
      Provider<Application> applicationProvider, Provider<GeofenceRepository> trackerProvider,
      Provider<TrackerRepository> repositoryProvider,
      Provider<GeocoderHelper> geocoderUtilProvider) {
    return new VirtualBoundaryViewModelFactory(applicationProvider, trackerProvider, repositoryProvider, geocoderUtilProvider);
  }

  /**
   * Runs only the constructor. The GeocoderHelper is not passed here, so a view model made by this
   * method alone gets no geocoder from this class.
   */
  public static VirtualBoundaryViewModel newInstance(Application application,
      GeofenceRepository tracker, TrackerRepository repository) {
    return new VirtualBoundaryViewModel(application, tracker, repository);
  }

  @Override
  public VirtualBoundaryViewModel get() {
    VirtualBoundaryViewModel instance = newInstance(applicationProvider.get(), trackerProvider.get(), repositoryProvider.get());
    // Runs after construction, so the view model constructor cannot use the geocoder supplied
    // here.
    VirtualBoundaryViewModel_MembersInjector.injectGeocoderUtil(instance, geocoderUtilProvider.get());
    return instance;
  }
}
