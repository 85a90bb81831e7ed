/*
 * Builds a Dagger injector for one TourAnimationFragment; inject sets its injected fields and
 * methods.
 */
package app.di;

import com.valsaro.syncuptag.fragment.TourAnimationFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one TourAnimationFragment instance.
 */
@Subcomponent
public interface TourAnimationFragmentSubcomponent extends AndroidInjector<TourAnimationFragment> {

    /**
     * Dagger implements this factory; create takes the tour fragment instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TourAnimationFragment> {}
}
