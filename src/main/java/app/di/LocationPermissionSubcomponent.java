/*
 * Dagger subcomponent whose factory creates an AndroidInjector for the injected members of
 * LocationPermissionFragment.
 */
package app.di;

import com.valsaro.syncuptag.fragment.LocationPermissionFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface LocationPermissionSubcomponent extends AndroidInjector<LocationPermissionFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LocationPermissionFragment> { }
}
