/*
 * Dagger subcomponent whose factory creates an AndroidInjector for the injected members of
 * DeviceSharingWithFragment.
 */
package app.di;

import com.valsaro.syncuptag.fragment.DeviceSharingWithFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface DeviceSharingWithSubcomponent extends AndroidInjector<DeviceSharingWithFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeviceSharingWithFragment> {}
}
