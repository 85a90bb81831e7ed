/*
 * Builds a Dagger injector for one TermsForCoppaFragment; the Injector-suffixed name still
 * declares a subcomponent.
 */
package app.di;

import com.valsaro.syncuptag.fragment.TermsForCoppaFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one TermsForCoppaFragment instance.
 */
@Subcomponent
public interface TermsForCoppaFragmentInjector extends AndroidInjector<TermsForCoppaFragment> {

    /**
     * create takes the terms fragment and returns its injector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TermsForCoppaFragment> {}
}
