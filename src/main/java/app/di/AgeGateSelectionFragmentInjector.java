/*
 * Declares no modules, so every dependency AgeGateSelectionFragment asks for must be bound in the
 * parent component.
 */
package app.di;

import com.valsaro.syncuptag.fragment.AgeGateSelectionFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one AgeGateSelectionFragment instance.
 */
@Subcomponent
public interface AgeGateSelectionFragmentInjector extends AndroidInjector<AgeGateSelectionFragment> {

    /**
     * Dagger generates it; create(fragment) binds that fragment into a new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AgeGateSelectionFragment> {}
}
