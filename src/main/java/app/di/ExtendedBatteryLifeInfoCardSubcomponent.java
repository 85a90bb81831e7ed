/*
 * Dagger subcomponent whose factory creates an injector that fills the injected members of an
 * ExtendedBatteryLifeInfoCardFragment instance.
 */
package app.di;

import com.valsaro.syncuptag.fragment.ExtendedBatteryLifeInfoCardFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ExtendedBatteryLifeInfoCardSubcomponent extends AndroidInjector<ExtendedBatteryLifeInfoCardFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ExtendedBatteryLifeInfoCardFragment> { }
}
