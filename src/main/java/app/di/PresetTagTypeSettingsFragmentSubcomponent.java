/*
 * Builds a Dagger injector for one PresetTagTypeSettingsFragment; inject sets that settings
 * fragment's injected fields and methods.
 */
package app.di;

import com.valsaro.syncuptag.fragment.PresetTagTypeSettingsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one PresetTagTypeSettingsFragment instance.
 */
@Subcomponent
public interface PresetTagTypeSettingsFragmentSubcomponent extends AndroidInjector<PresetTagTypeSettingsFragment> {

    /**
     * create receives the settings fragment instance and returns a subcomponent tied to it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PresetTagTypeSettingsFragment> {}
}
