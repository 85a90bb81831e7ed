/*
 * Dagger subcomponent whose factory creates an injector for the injected members of
 * LogoutDialogFragment.
 */
package app.di;

import com.valsaro.syncuptag.fragment.LogoutDialogFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface LogoutDialogSubcomponent extends AndroidInjector<LogoutDialogFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LogoutDialogFragment> { }
}
