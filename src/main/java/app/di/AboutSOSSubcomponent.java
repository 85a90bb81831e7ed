/*
 * Dagger subcomponent whose factory creates an injector for the injected members of
 * AboutSOSFragment.
 */
package app.di;

import com.valsaro.syncuptag.fragment.AboutSOSFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AboutSOSSubcomponent extends AndroidInjector<AboutSOSFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AboutSOSFragment> {}
}
