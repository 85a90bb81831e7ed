/*
 * Dagger subcomponent; its factory returns an AndroidInjector that supplies dependencies to a
 * LowBatterySettingsFragment.
 */
package app.di;

import com.valsaro.syncuptag.fragment.LowBatterySettingsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface LowBatterySettingsSubcomponent extends AndroidInjector<LowBatterySettingsFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<LowBatterySettingsFragment> {}
}
