/*
 * Builds a Dagger injector for one TermsErrorFragment; inject sets its injected fields and
 * methods.
 */
package app.di;

import com.valsaro.syncuptag.fragment.TermsErrorFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one TermsErrorFragment instance.
 */
@Subcomponent
public interface TermsErrorFragmentSubcomponent extends AndroidInjector<TermsErrorFragment> {

    /**
     * Dagger generates this factory; create receives the error fragment instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TermsErrorFragment> {}
}
