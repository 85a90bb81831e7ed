/*
 * Dagger subcomponent; its factory takes a MapViewSelectionDialogFragment and returns the injector
 * for its injected fields.
 */
package app.di;

import com.valsaro.syncuptag.fragment.MapViewSelectionDialogFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ThirdFragmentSubcomponent extends AndroidInjector<MapViewSelectionDialogFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MapViewSelectionDialogFragment>{}
}
