/*
 * Dagger subcomponent; its factory takes a LocationPermissionDialogFragment and returns the
 * injector that fills its injected fields.
 */
package app.di;

import com.valsaro.syncuptag.fragment.LocationPermissionDialogFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface GenericFragmentSubcomponent extends AndroidInjector<LocationPermissionDialogFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LocationPermissionDialogFragment> { }
}
