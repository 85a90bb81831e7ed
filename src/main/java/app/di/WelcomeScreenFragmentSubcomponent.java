/*
 * Builds a Dagger injector for one WelcomeScreenFragment; inject sets its injected fields and
 * methods.
 */
package app.di;

import com.valsaro.syncuptag.fragment.WelcomeScreenFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one WelcomeScreenFragment instance.
 */
@Subcomponent
public interface WelcomeScreenFragmentSubcomponent extends AndroidInjector<WelcomeScreenFragment> {

    /**
     * Dagger implements this factory; create receives the welcome fragment instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WelcomeScreenFragment> {}
}
