/*
 * Dagger subcomponent; its factory builds the injector that fills LoginFragment's injected fields.
 */
package app.di;

import com.valsaro.syncuptag.fragment.LoginFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface LoginSubcomponent extends AndroidInjector<LoginFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginFragment> {}
}
