/*
 * Dagger subcomponent whose factory creates an injector for NoInviteFragment's injected members.
 */
package app.di;

import com.valsaro.syncuptag.fragment.NoInviteFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface NoInviteSubcomponent extends AndroidInjector<NoInviteFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NoInviteFragment> { }
}
