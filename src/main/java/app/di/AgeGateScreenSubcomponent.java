/*
 * Dagger subcomponent; its factory builds an AndroidInjector that fills the injected fields of
 * AgeGateScreenFragment.
 */
package app.di;

import com.valsaro.syncuptag.fragment.AgeGateScreenFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AgeGateScreenSubcomponent extends AndroidInjector<AgeGateScreenFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AgeGateScreenFragment> { }
}
