/*
 * Dagger subcomponent whose factory creates an injector for the injected members of
 * AgeGateRangeFragment.
 */
package app.di;

import com.valsaro.syncuptag.fragment.AgeGateRangeFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AgeGateRangeSubcomponent extends AndroidInjector<AgeGateRangeFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AgeGateRangeFragment> { }
}
