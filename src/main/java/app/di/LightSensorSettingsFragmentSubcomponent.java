/*
 * Declares no modules, so every dependency LightSensorSettingsFragment asks for must be bound in
 * the parent component.
 */
package app.di;

import com.valsaro.syncuptag.fragment.LightSensorSettingsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one LightSensorSettingsFragment instance.
 */
@Subcomponent
public interface LightSensorSettingsFragmentSubcomponent extends AndroidInjector<LightSensorSettingsFragment> {

    /**
     * Dagger generates it; create(fragment) binds that fragment into a new subcomponent, one per
     * injection.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LightSensorSettingsFragment> {}
}
