/*
 * Declares no modules, so every dependency DeviceOfflineSettingsFragment asks for must be bound in
 * the parent component.
 */
package app.di;

import com.valsaro.syncuptag.fragment.DeviceOfflineSettingsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one DeviceOfflineSettingsFragment instance.
 */
@Subcomponent
public interface DeviceOfflineSettingsFragmentSubcomponent extends AndroidInjector<DeviceOfflineSettingsFragment> {

    /**
     * Dagger generates it; create(fragment) binds that fragment into a new subcomponent, one per
     * injection.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeviceOfflineSettingsFragment> {}
}
