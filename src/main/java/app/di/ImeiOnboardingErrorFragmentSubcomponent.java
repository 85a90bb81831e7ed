/*
 * Declares no modules, so every dependency ImeiOnboardingErrorFragment asks for must be bound in
 * the parent component.
 */
package app.di;

import com.valsaro.syncuptag.fragment.ImeiOnboardingErrorFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one ImeiOnboardingErrorFragment instance.
 */
@Subcomponent
public interface ImeiOnboardingErrorFragmentSubcomponent extends AndroidInjector<ImeiOnboardingErrorFragment> {

    /**
     * Dagger generates it; create(fragment) binds that fragment into a new subcomponent, one per
     * injection.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ImeiOnboardingErrorFragment> {}
}
