/*
 * Dagger subcomponent; its factory takes a ShareNamingCodeFragment and returns the injector for
 * its injected fields.
 */
package app.di;

import com.valsaro.syncuptag.fragment.ShareNamingCodeFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ShareNamingCodeSubcomponent extends AndroidInjector<ShareNamingCodeFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ShareNamingCodeFragment> {}
}
