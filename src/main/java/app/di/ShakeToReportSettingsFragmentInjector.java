/*
 * Builds a Dagger injector for one ShakeToReportSettingsFragment; the name ends in Injector but it
 * is a subcomponent.
 */
package app.di;

import com.valsaro.syncuptag.fragment.ShakeToReportSettingsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one ShakeToReportSettingsFragment instance.
 */
@Subcomponent
public interface ShakeToReportSettingsFragmentInjector extends AndroidInjector<ShakeToReportSettingsFragment> {

    /**
     * create receives the settings fragment instance and returns the injector tied to it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ShakeToReportSettingsFragment> {}
}
