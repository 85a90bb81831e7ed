/*
 * Dagger subcomponent; its factory returns an AndroidInjector that fills the injected fields of
 * SprintUserScreenFragment.
 */
package app.di;

import com.valsaro.syncuptag.fragment.SprintUserScreenFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SprintUserScreenSubcomponent extends AndroidInjector<SprintUserScreenFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<SprintUserScreenFragment> { }
}
