/*
 * Dagger subcomponent whose factory creates an injector that fills the injected members of
 * SyncUPCarouselFragment.
 */
package app.di;

import com.pelvimex.sync_up_ui_sdk.fragments.SyncUPCarouselFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SyncUPCarouselSubcomponent extends AndroidInjector<SyncUPCarouselFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<SyncUPCarouselFragment> { }
}
