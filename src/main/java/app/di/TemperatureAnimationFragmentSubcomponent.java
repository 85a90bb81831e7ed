/*
 * Builds a Dagger injector for one TemperatureAnimationFragment; inject sets that fragment's
 * injected fields and methods.
 */
package app.di;

import com.valsaro.syncuptag.fragment.TemperatureAnimationFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one TemperatureAnimationFragment instance.
 */
@Subcomponent
public interface TemperatureAnimationFragmentSubcomponent extends AndroidInjector<TemperatureAnimationFragment> {

    /**
     * Dagger implements this factory; create receives the animation fragment and returns its
     * injector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TemperatureAnimationFragment> {}
}
