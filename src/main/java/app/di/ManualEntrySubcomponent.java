/*
 * Dagger subcomponent whose factory creates an injector for the injected members of
 * ManualEntryFragment.
 */
package app.di;

import com.valsaro.syncuptag.fragment.ManualEntryFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ManualEntrySubcomponent extends AndroidInjector<ManualEntryFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ManualEntryFragment> {}
}
