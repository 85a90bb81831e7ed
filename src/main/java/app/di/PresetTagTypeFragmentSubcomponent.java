/*
 * Builds a Dagger injector for one PresetTagTypeFragment; inject fills its injected members.
 */
package app.di;

import com.valsaro.syncuptag.fragment.PresetTagTypeFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one PresetTagTypeFragment instance.
 */
@Subcomponent
public interface PresetTagTypeFragmentSubcomponent extends AndroidInjector<PresetTagTypeFragment> {

    /**
     * Dagger implements this factory; create takes the fragment, its sole input, and returns its
     * injector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PresetTagTypeFragment> {}
}
