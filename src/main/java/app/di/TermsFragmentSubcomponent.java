/*
 * Builds a Dagger injector for one TermsFragment; inject fills its injected members.
 */
package app.di;

import com.valsaro.syncuptag.fragment.TermsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one TermsFragment instance.
 */
@Subcomponent
public interface TermsFragmentSubcomponent extends AndroidInjector<TermsFragment> {

    /**
     * create receives the terms fragment, its only input.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TermsFragment> {}
}
