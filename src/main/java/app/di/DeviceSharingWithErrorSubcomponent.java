/*
 * Dagger subcomponent; its factory takes a DeviceSharingWithErrorFragment and returns the injector
 * that fills its injected fields.
 */
package app.di;

import com.valsaro.syncuptag.fragment.DeviceSharingWithErrorFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface DeviceSharingWithErrorSubcomponent extends AndroidInjector<DeviceSharingWithErrorFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeviceSharingWithErrorFragment> { }
}
