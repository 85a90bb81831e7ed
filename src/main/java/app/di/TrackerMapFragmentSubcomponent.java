/*
 * Builds a Dagger injector for one TrackerMapFragment; inject fills the map fragment's injected
 * members.
 */
package app.di;

import com.valsaro.syncuptag.fragment.TrackerMapFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one TrackerMapFragment instance.
 */
@Subcomponent
public interface TrackerMapFragmentSubcomponent extends AndroidInjector<TrackerMapFragment> {

    /**
     * create receives the map fragment and returns its subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TrackerMapFragment> {}
}
