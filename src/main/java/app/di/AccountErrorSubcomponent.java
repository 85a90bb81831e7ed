/*
 * Dagger subcomponent whose factory creates an injector that fills the injected members of
 * AccountErrorFragment.
 */
package app.di;

import com.valsaro.syncuptag.fragment.AccountErrorFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AccountErrorSubcomponent extends AndroidInjector<AccountErrorFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<AccountErrorFragment> { }

}
