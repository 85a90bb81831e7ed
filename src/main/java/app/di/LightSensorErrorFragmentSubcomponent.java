/*
 * Declares no modules, so every dependency LightSensorErrorFragment asks for must be bound in the
 * parent component.
 */
package app.di;

import com.valsaro.syncuptag.fragment.LightSensorErrorFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one LightSensorErrorFragment instance.
 */
@Subcomponent
public interface LightSensorErrorFragmentSubcomponent extends AndroidInjector<LightSensorErrorFragment> {

    /**
     * Dagger generates it; create(fragment) binds that fragment into a new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LightSensorErrorFragment> {}
}
