/*
 * Dagger subcomponent; its factory takes a ShareTrackerWithNameFragment and returns the injector
 * that supplies its dependencies.
 */
package app.di;

import com.valsaro.syncuptag.fragment.ShareTrackerWithNameFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ShareTrackerWithNameSubcomponent extends AndroidInjector<ShareTrackerWithNameFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ShareTrackerWithNameFragment> {}
}
