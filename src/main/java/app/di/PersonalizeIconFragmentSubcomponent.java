/*
 * Builds a Dagger injector for one PersonalizeIconFragment; calling inject on it fills that
 * fragment's injected members.
 */
package app.di;

import com.valsaro.syncuptag.fragment.PersonalizeIconFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one PersonalizeIconFragment instance.
 */
@Subcomponent
public interface PersonalizeIconFragmentSubcomponent extends AndroidInjector<PersonalizeIconFragment> {

    /**
     * The fragment instance passed to create is the only input; Dagger generates the
     * implementation.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PersonalizeIconFragment> {}
}
