/*
 * Builds a Dagger injector for one PresetTagTypeFragmentBanner; inject sets the banner fragment's
 * injected fields and methods.
 */
package app.di;

import com.valsaro.syncuptag.fragment.PresetTagTypeFragmentBanner;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one PresetTagTypeFragmentBanner instance.
 */
@Subcomponent
public interface PresetTagTypeFragmentBannerSubcomponent extends AndroidInjector<PresetTagTypeFragmentBanner> {

    /**
     * create receives the banner fragment and returns a subcomponent bound to that one instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PresetTagTypeFragmentBanner> {}
}
