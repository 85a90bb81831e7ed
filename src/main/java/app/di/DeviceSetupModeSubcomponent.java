/*
 * Declares no modules, so every dependency DeviceSetupModeFragment asks for must be bound in the
 * parent component.
 */
package app.di;

import com.valsaro.syncuptag.fragment.DeviceSetupModeFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one DeviceSetupModeFragment instance.
 */
@Subcomponent
public interface DeviceSetupModeSubcomponent extends AndroidInjector<DeviceSetupModeFragment> {

    /**
     * Dagger generates it; create(fragment) binds that fragment into a new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeviceSetupModeFragment> {}
}
