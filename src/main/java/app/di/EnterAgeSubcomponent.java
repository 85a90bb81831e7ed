/*
 * Dagger subcomponent; its factory builds the injector for EnterAgeFragment's injected
 * dependencies.
 */
package app.di;

import com.valsaro.syncuptag.fragment.EnterAgeFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface EnterAgeSubcomponent extends AndroidInjector<EnterAgeFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EnterAgeFragment> { }
}
