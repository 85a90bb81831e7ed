/*
 * Dagger subcomponent whose factory creates an injector for SplashFragment's injected members.
 */
package app.di;

import com.valsaro.syncuptag.fragment.SplashFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SplashSubcomponent extends AndroidInjector<SplashFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SplashFragment> { }
}
