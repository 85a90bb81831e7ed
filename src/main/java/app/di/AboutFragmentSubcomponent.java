/*
 * Declares no modules, so every dependency AboutFragment asks for must be bound in the parent
 * component.
 */
package app.di;

import com.valsaro.syncuptag.fragment.AboutFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one AboutFragment instance.
 */
@Subcomponent
public interface AboutFragmentSubcomponent extends AndroidInjector<AboutFragment> {

    /**
     * Dagger generates it; create(fragment) binds that fragment into a new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AboutFragment> {}
}
