/*
 * Declares no modules, so every dependency GuestAgeConfirmationFragment asks for must be bound in
 * the parent component.
 */
package app.di;

import com.valsaro.syncuptag.fragment.GuestAgeConfirmationFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one GuestAgeConfirmationFragment instance.
 */
@Subcomponent
public interface GuestAgeConfirmationFragmentInjector extends AndroidInjector<GuestAgeConfirmationFragment> {

    /**
     * Dagger generates it; create(fragment) binds that fragment into a new subcomponent, one per
     * injection.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GuestAgeConfirmationFragment> {}
}
