/*
 * Declares no modules, so every dependency CustomerSupportFragment asks for must be bound in the
 * parent component.
 */
package app.di;

import com.valsaro.syncuptag.fragment.CustomerSupportFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one CustomerSupportFragment instance.
 */
@Subcomponent
public interface CustomerSupportSubcomponent extends AndroidInjector<CustomerSupportFragment> {

    /**
     * Dagger generates it; create(fragment) binds that fragment into a new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CustomerSupportFragment> {}
}
