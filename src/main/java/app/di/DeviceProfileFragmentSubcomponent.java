/*
 * Declares no modules, so every dependency DeviceProfileFragment asks for must be bound in the
 * parent component.
 */
package app.di;

import com.valsaro.syncuptag.fragment.DeviceProfileFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one DeviceProfileFragment instance.
 */
@Subcomponent
public interface DeviceProfileFragmentSubcomponent extends AndroidInjector<DeviceProfileFragment> {

    /**
     * Dagger generates it; create(fragment) binds that fragment into a new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeviceProfileFragment> {}
}
