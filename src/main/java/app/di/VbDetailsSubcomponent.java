/*
 * Builds a Dagger injector for one VbDetailsFragment; inject sets its injected fields and methods.
 */
package app.di;

import com.valsaro.syncuptag.fragment.VbDetailsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one VbDetailsFragment instance.
 */
@Subcomponent
public interface VbDetailsSubcomponent extends AndroidInjector<VbDetailsFragment> {

    /**
     * create receives the details fragment, its only input.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VbDetailsFragment> {}
}
