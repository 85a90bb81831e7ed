/*
 * Dagger subcomponent whose factory creates an injector that fills the injected members of
 * EditTrackerSharingFragment.
 */
package app.di;

import com.valsaro.syncuptag.fragment.EditTrackerSharingFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface EditTrackerSharingSubcomponent extends AndroidInjector<EditTrackerSharingFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EditTrackerSharingFragment> { }
}
