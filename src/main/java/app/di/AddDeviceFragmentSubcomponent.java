/*
 * Declares no modules, so every dependency AddDeviceFragment asks for must be bound in the parent
 * component.
 */
package app.di;

import com.valsaro.syncuptag.fragment.AddDeviceFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one AddDeviceFragment instance.
 */
@Subcomponent
public interface AddDeviceFragmentSubcomponent extends AndroidInjector<AddDeviceFragment> {

    /**
     * Dagger generates it; create(fragment) binds that fragment into a new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddDeviceFragment> {}
}
