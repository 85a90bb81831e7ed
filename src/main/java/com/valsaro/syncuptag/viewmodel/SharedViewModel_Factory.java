/*
 * Assembles SharedViewModel from six providers: Application, UserRepository, TrackerRepository,
 * GeofenceRepository, TrackerDetailMapper and TrackerPrefs. The constructor and create() only
 * store the providers, so none is called while the factory is being set up. Each get() calls all
 * six once, in that order, and newInstance passes the values positionally to the SharedViewModel
 * constructor, returning a new instance per call.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import app.prefs.TrackerPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.data.UserRepository;
import app.data.TrackerRepository;
import app.data.GeofenceRepository;
import app.sync.TrackerDetailMapper;

public final class SharedViewModel_Factory implements Factory<SharedViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * Fields are numbered by argument position: second UserRepository, third TrackerRepository,
   * fourth GeofenceRepository, fifth TrackerDetailMapper and sixth TrackerPrefs.
   */
  private final Provider<UserRepository> secondProvider;

  private final Provider<TrackerRepository> thirdProvider;

  private final Provider<GeofenceRepository> fourthProvider;

  private final Provider<TrackerDetailMapper> fifthProvider;

  private final Provider<TrackerPrefs> sixthProvider;

  public SharedViewModel_Factory(Provider<Application> applicationProvider,
      Provider<UserRepository> secondProvider, Provider<TrackerRepository> thirdProvider,
      Provider<GeofenceRepository> fourthProvider, Provider<TrackerDetailMapper> fifthProvider,
      Provider<TrackerPrefs> sixthProvider) {
    this.applicationProvider = applicationProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
  }

  public static SharedViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<UserRepository> secondProvider,
      Provider<TrackerRepository> thirdProvider, Provider<GeofenceRepository> fourthProvider,
      Provider<TrackerDetailMapper> fifthProvider, Provider<TrackerPrefs> sixthProvider) {
    return new SharedViewModel_Factory(applicationProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider);
  }

  /**
   * Lets a caller with all six values build the view model without providers; the parameter order
   * is fixed by the SharedViewModel constructor.
   */
  public static SharedViewModel newInstance(Application Application, UserRepository UserRepository,
      TrackerRepository TrackerRepository, GeofenceRepository GeofenceRepository,
      TrackerDetailMapper TrackerDetailMapper, TrackerPrefs trackerPrefs) {
    return new SharedViewModel(Application, UserRepository, TrackerRepository, GeofenceRepository, TrackerDetailMapper, trackerPrefs);
  }

  @Override
  public SharedViewModel get() {
    // An exception in any provider leaves the later ones uncalled.
    return newInstance(applicationProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get(), sixthProvider.get());
  }
}
