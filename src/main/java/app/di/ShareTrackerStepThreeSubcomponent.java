/*
 * Dagger subcomponent whose factory creates an injector that fills the injected members of a
 * ShareTrackerStepThreeFragment instance.
 */
package app.di;

import com.valsaro.syncuptag.fragment.ShareTrackerStepThreeFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ShareTrackerStepThreeSubcomponent extends AndroidInjector<ShareTrackerStepThreeFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ShareTrackerStepThreeFragment> {}
}
