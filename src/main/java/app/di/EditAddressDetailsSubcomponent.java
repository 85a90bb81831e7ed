/*
 * Dagger subcomponent; its factory builds the injector that supplies dependencies to an
 * EditAddressDetailsFragment instance.
 */
package app.di;

import com.valsaro.syncuptag.fragment.EditAddressDetailsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface EditAddressDetailsSubcomponent extends AndroidInjector<EditAddressDetailsFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EditAddressDetailsFragment> {}
}
