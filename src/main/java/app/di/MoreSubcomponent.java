/*
 * Dagger subcomponent whose factory creates an injector for MoreFragment's injected members.
 */
package app.di;

import com.valsaro.syncuptag.fragment.MoreFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface MoreSubcomponent extends AndroidInjector<MoreFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MoreFragment> { }
}
