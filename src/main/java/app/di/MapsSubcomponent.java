/*
 * Dagger subcomponent; its factory builds the injector that fills MapsFragment's injected fields.
 */
package app.di;

import com.valsaro.syncuptag.fragment.MapsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface MapsSubcomponent extends AndroidInjector<MapsFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MapsFragment> { }
}
