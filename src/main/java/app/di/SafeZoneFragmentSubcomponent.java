/*
 * Builds a Dagger injector for one SafeZoneFragment; inject fills the fragment's injected members.
 */
package app.di;

import com.valsaro.syncuptag.fragment.SafeZoneFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one SafeZoneFragment instance.
 */
@Subcomponent
public interface SafeZoneFragmentSubcomponent extends AndroidInjector<SafeZoneFragment> {

    /**
     * create receives the fragment, its only input, and returns a subcomponent for it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SafeZoneFragment> {}
}
