/*
 * Declares no modules, so every dependency InternetErrorFragment asks for must be bound in the
 * parent component.
 */
package app.di;

import com.valsaro.syncuptag.fragment.InternetErrorFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one InternetErrorFragment instance.
 */
@Subcomponent
public interface InternetErrorFragmentSubcomponent extends AndroidInjector<InternetErrorFragment> {

    /**
     * Dagger generates it; create(fragment) binds that fragment into a new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InternetErrorFragment> {}
}
