/*
 * Dagger subcomponent; its factory takes an AccountSettingFragment and yields the injector that
 * supplies its injected dependencies.
 */
package app.di;

import com.valsaro.syncuptag.fragment.AccountSettingFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AccountSettingSubcomponent extends AndroidInjector<AccountSettingFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AccountSettingFragment> { }
}
