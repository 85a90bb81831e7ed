/*
 * Builds a Dagger injector for one VbAdjustFragment; inject fills its injected members.
 */
package app.di;

import com.valsaro.syncuptag.fragment.VbAdjustFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one VbAdjustFragment instance.
 */
@Subcomponent
public interface VbAdjustFragmentSubcomponent extends AndroidInjector<VbAdjustFragment> {

    /**
     * Dagger generates this factory; create takes the fragment instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VbAdjustFragment> {}
}
