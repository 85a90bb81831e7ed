/*
 * Builds a Dagger injector for one ScanFragment; inject fills its injected members.
 */
package app.di;

import com.valsaro.syncuptag.fragment.ScanFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one ScanFragment instance.
 */
@Subcomponent
public interface ScanFragmentSubcomponent extends AndroidInjector<ScanFragment> {

    /**
     * Dagger implements this factory; create takes the scan fragment instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ScanFragment> {}
}
