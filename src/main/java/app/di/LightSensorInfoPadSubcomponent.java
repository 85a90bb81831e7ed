/*
 * Declares no modules, so every dependency LightSensorInfoPadFragment asks for must be bound in
 * the parent component.
 */
package app.di;

import com.valsaro.syncuptag.fragment.LightSensorInfoPadFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one LightSensorInfoPadFragment instance.
 */
@Subcomponent
public interface LightSensorInfoPadSubcomponent extends AndroidInjector<LightSensorInfoPadFragment> {

    /**
     * Dagger generates it; create(fragment) binds that fragment into a new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LightSensorInfoPadFragment> {}
}
