/*
 * Declares no modules, so every dependency AgeRangeValidationFragment asks for must be bound in
 * the parent component.
 */
package app.di;

import com.valsaro.syncuptag.fragment.AgeRangeValidationFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one AgeRangeValidationFragment instance.
 */
@Subcomponent
public interface AgeRangeValidationFragmentInjector extends AndroidInjector<AgeRangeValidationFragment> {

    /**
     * Dagger generates it; create(fragment) binds that fragment into a new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AgeRangeValidationFragment> {}
}
