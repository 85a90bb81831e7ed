/*
 * Declares no modules, so every dependency LUFAdvanceSettingsFragment asks for must be bound in
 * the parent component.
 */
package app.di;

import com.valsaro.syncuptag.fragment.LUFAdvanceSettingsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one LUFAdvanceSettingsFragment instance.
 */
@Subcomponent
public interface LUFAdvanceSettingsSubcomponent extends AndroidInjector<LUFAdvanceSettingsFragment> {

    /**
     * Dagger generates it; create(fragment) binds that fragment into a new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LUFAdvanceSettingsFragment> {}
}
