/*
 * Dagger subcomponent whose factory creates an AndroidInjector that fills the injected members of
 * a given AboutLocationHistoryFragment instance.
 */
package app.di;

import com.valsaro.syncuptag.fragment.AboutLocationHistoryFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AboutLocationHistorySubcomponent extends AndroidInjector<AboutLocationHistoryFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AboutLocationHistoryFragment> { }
}
