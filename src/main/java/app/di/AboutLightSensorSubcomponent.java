/*
 * Dagger subcomponent; its factory takes an AboutLightSensorFragment instance and returns an
 * injector for that fragment's injected fields.
 */
package app.di;

import com.valsaro.syncuptag.fragment.AboutLightSensorFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AboutLightSensorSubcomponent extends AndroidInjector<AboutLightSensorFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<AboutLightSensorFragment> { }
}
