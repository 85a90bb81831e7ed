/*
 * Dagger subcomponent whose factory creates an injector for the injected members of
 * EditGeoFenceFragment.
 */
package app.di;

import com.valsaro.syncuptag.fragment.EditGeoFenceFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface EditGeoFenceSubcomponent extends AndroidInjector<EditGeoFenceFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EditGeoFenceFragment> { }
}
