/*
 * Declares no modules, so every dependency DeviceSettingFragment asks for must be bound in the
 * parent component.
 */
package app.di;

import com.valsaro.syncuptag.fragment.DeviceSettingFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one DeviceSettingFragment instance.
 */
@Subcomponent
public interface DeviceSettingFragmentSubcomponent extends AndroidInjector<DeviceSettingFragment> {

    /**
     * Dagger generates it; create(fragment) binds that fragment into a new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeviceSettingFragment> {}
}
