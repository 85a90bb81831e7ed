/*
 * Declares no modules, so every dependency DeviceSharingErrorFragment asks for must be bound in
 * the parent component.
 */
package app.di;

import com.valsaro.syncuptag.fragment.DeviceSharingErrorFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one DeviceSharingErrorFragment instance.
 */
@Subcomponent
public interface DeviceSharingErrorFragmentSubcomponent extends AndroidInjector<DeviceSharingErrorFragment> {

    /**
     * Dagger generates it; create(fragment) binds that fragment into a new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeviceSharingErrorFragment> {}
}
