/*
 * Dagger subcomponent whose factory creates an injector that fills the injected members of an
 * AboutGuestSharingFragment.
 */
package app.di;

import com.valsaro.syncuptag.fragment.AboutGuestSharingFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AboutGuestSharingSubcomponent extends AndroidInjector<AboutGuestSharingFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<AboutGuestSharingFragment> {}
}
