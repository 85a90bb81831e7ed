/*
 * Dagger subcomponent whose factory creates an injector for the injected members of
 * DeviceSharingFragment.
 */
package app.di;

import com.valsaro.syncuptag.fragment.DeviceSharingFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface DeviceSharingSubcomponent extends AndroidInjector<DeviceSharingFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeviceSharingFragment> { }
}
