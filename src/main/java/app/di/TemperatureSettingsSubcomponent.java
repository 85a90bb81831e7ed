/*
 * Builds a Dagger injector for one TemperatureSettingsFragment; inject fills that settings
 * fragment's injected members.
 */
package app.di;

import com.valsaro.syncuptag.fragment.TemperatureSettingsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one TemperatureSettingsFragment instance.
 */
@Subcomponent
public interface TemperatureSettingsSubcomponent extends AndroidInjector<TemperatureSettingsFragment> {

    /**
     * create takes the fragment instance, the only input, and returns a subcomponent bound to it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TemperatureSettingsFragment> {}
}
