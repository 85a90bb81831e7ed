/*
 * Dagger subcomponent whose factory creates an AndroidInjector for the injected members of
 * ShareTagInfoPadFragment.
 */
package app.di;

import com.valsaro.syncuptag.fragment.ShareTagInfoPadFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ShareTagInfoPadSubcomponent extends AndroidInjector<ShareTagInfoPadFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ShareTagInfoPadFragment> { }
}
