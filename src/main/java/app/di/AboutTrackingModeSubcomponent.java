/*
 * Dagger subcomponent; its factory returns an AndroidInjector that fills the injected fields of an
 * AboutTrackingModeFragment.
 */
package app.di;

import com.valsaro.syncuptag.fragment.AboutTrackingModeFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AboutTrackingModeSubcomponent extends AndroidInjector<AboutTrackingModeFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AboutTrackingModeFragment> {}
}
