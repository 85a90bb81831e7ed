/*
 * Declares no modules, so every dependency DeclineDOBFragment asks for must be bound in the parent
 * component.
 */
package app.di;

import com.valsaro.syncuptag.fragment.DeclineDOBFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one DeclineDOBFragment instance.
 */
@Subcomponent
public interface DeclineDOBFragmentInjector extends AndroidInjector<DeclineDOBFragment> {

    /**
     * Dagger generates it; create(fragment) binds that fragment into a new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeclineDOBFragment> {}
}
