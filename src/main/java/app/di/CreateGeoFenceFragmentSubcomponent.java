/*
 * Declares no modules, so every dependency CreateGeoFenceFragment asks for must be bound in the
 * parent component.
 */
package app.di;

import com.valsaro.syncuptag.fragment.CreateGeoFenceFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one CreateGeoFenceFragment instance.
 */
@Subcomponent
public interface CreateGeoFenceFragmentSubcomponent extends AndroidInjector<CreateGeoFenceFragment> {

    /**
     * Dagger generates it; create(fragment) binds that fragment into a new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreateGeoFenceFragment> {}
}
