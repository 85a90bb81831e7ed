/*
 * Builds a Dagger injector for one SecondaryUserManualEntryFragment; inject sets that fragment's
 * injected fields and methods.
 */
package app.di;

import com.valsaro.syncuptag.fragment.SecondaryUserManualEntryFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one SecondaryUserManualEntryFragment instance.
 */
@Subcomponent
public interface SecondaryUserManualEntrySubcomponent extends AndroidInjector<SecondaryUserManualEntryFragment> {

    /**
     * create receives the manual-entry fragment and returns a subcomponent bound to that instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SecondaryUserManualEntryFragment> {}
}
