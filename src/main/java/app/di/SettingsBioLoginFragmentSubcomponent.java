/*
 * Builds a Dagger injector for one SettingsBioLoginFragment; inject fills that fragment's injected
 * members.
 */
package app.di;

import com.valsaro.syncuptag.fragment.SettingsBioLoginFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one SettingsBioLoginFragment instance.
 */
@Subcomponent
public interface SettingsBioLoginFragmentSubcomponent extends AndroidInjector<SettingsBioLoginFragment> {

    /**
     * Dagger generates this factory; create takes the fragment as its only input and returns its
     * injector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsBioLoginFragment> {}
}
